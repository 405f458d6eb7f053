/*
 * Groups the withdrawal and earnings requests: an info read, three paged lists and a withdrawal
 * application. Each call builds an RxHttp POST, parses the reply into its bean type, moves to the
 * Android main thread and calls the caller's OnHttpParseResponse, skipping it when null. The info
 * call uses a form body, while the others send JSON. The calls share no state, so they can run in
 * any order.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.GainBean;
import com.telvefen.worker.model.IncomeBean;
import com.telvefen.worker.model.MonthlyBean;
import com.telvefen.worker.model.WithdrawInfoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class WithDrawModel extends BaseModel{
    public static void withdrawInfo(OnHttpParseResponse<WithdrawInfoBean> onHttpParseResponse){
        // The call has no parameters: it posts an empty form, and the reply is parsed as a
        // WithdrawInfoBean.
        RxHttp.postForm("/lawyer/withdrawInfo")
                .asResponse(WithdrawInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(withdrawInfoBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(withdrawInfoBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void getWithdrawData(int page,int limit,OnHttpParseResponse<IncomeBean> onHttpParseResponse){
        // page and limit go in a JSON body. The gain and monthly calls below use the same paging
        // pair, and each parses its reply into its own bean.
        RxHttp.postJson("/lawyer/withdraw")
                .add("page",page)
                .add("limit",limit)
                .asResponse(IncomeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(incomeBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(incomeBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void getGainData(int page,int limit,OnHttpParseResponse<GainBean> onHttpParseResponse){
        // This has the same shape as the withdraw list, but it posts to the gain path and parses a
        // GainBean.
        RxHttp.postJson("/lawyer/gain")
                .add("page",page)
                .add("limit",limit)
                .asResponse(GainBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gainBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(gainBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void getMonthlyData(int page,int limit,OnHttpParseResponse<MonthlyBean> onHttpParseResponse){
        // This is paged like the two calls above, and the reply is parsed as a MonthlyBean.
        RxHttp.postJson("/lawyer/monthly")
                .add("page",page)
                .add("limit",limit)
                .asResponse(MonthlyBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(monthlyBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(monthlyBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void getWithdrawApplyData(String account,String name,double money,OnHttpParseResponse<String> onHttpParseResponse){
        // money is added as a double, so an amount such as 12.5 keeps its fraction. account and
        // name go unchecked, and a null string is handed to RxHttp as it is.
        RxHttp.postJson("/lawyer/withdrawApply")
                .add("account",account)
                .add("name",name)
                .add("money",money)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the reply is delivered parsed as a String, and this code does not
                    // inspect it.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(result);
                    }
                },  (OnError) errorInfo -> {
                    // Errors from the request or from parsing reach onErrorResponse on the main
                    // thread, and nothing is retried.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }
}
