/*
 * Shows a bottom sheet that lists specialty types in a two-column grid and returns the ones the
 * user checks. The constructor sets up the grid and adapter, then asks PublicModel.lawyerList for
 * the types, and the answer fills the adapter when it arrives. The confirm button reads the
 * adapter's checked items and passes them to the listener given at construction.
 */
package com.telvefen.worker.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.PublicModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.LawyerGoodatBean;
import com.telvefen.worker.ui.adapter.ConsultQuestionAdapter;

import java.util.List;

/**
 * 选择擅长类型弹窗
 */
public class SelectAuthenticationDialog extends BaseBottomSheetDialog {

    private OnGoodAtSelectedListener onGoodAtSelectedListener;
    @BindView(R.id.rvCouponList)
    RecyclerView rvCouponList;
    @BindView(R.id.tvText)
    TextView tvText;
    private ConsultQuestionAdapter mAdapter;

    public SelectAuthenticationDialog(Context context, OnGoodAtSelectedListener onGoodAtSelectedListener) {
        super(context);
        this.onGoodAtSelectedListener = onGoodAtSelectedListener;
        mAdapter = new ConsultQuestionAdapter();

        // rvCouponList is used straight after super, so the view binding has to be in place by the
        // time the base constructor returns.
        rvCouponList.setLayoutManager(new GridLayoutManager(context, 2));
        // Items are spaced 10dp in both directions, drawn transparent so only the gap shows.
        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.dp10)
                .setHorizontalSpan(R.dimen.dp10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvCouponList.addItemDecoration(decoration);

        rvCouponList.setAdapter(mAdapter);

        //获取擅长列表
        PublicModel.lawyerList(new OnHttpParseResponse<List<LawyerGoodatBean>>() {
            @Override
            public void onSuccessResponse(List<LawyerGoodatBean> response) {
                // A null or empty reply leaves the adapter's current list in place rather than
                // clearing it.
                if (response != null && response.size() > 0)
                    mAdapter.setList(response);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // The server's error text is handed to onFailed; the sheet itself stays as it is.
                onFailed(info.getErrorMsg());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_select_authentication;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp449;
    }

    @OnClick({R.id.ivClose, R.id.ivTrue})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        } else if (view.getId() == R.id.ivTrue) {
            // Confirming with nothing checked only shows a toast and keeps the sheet open; with a
            // selection but no listener, nothing happens and the sheet also stays open.
            if (ObjectUtils.isEmpty(mAdapter.getCheckedItems())) {
                ToastUtils.showShort("请选择擅长类型");
            } else if (onGoodAtSelectedListener != null) {
                onGoodAtSelectedListener.onSelected(mAdapter.getCheckedItems());
                dismiss();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface OnGoodAtSelectedListener {

        void onSelected(List<LawyerGoodatBean> list);

    }
}
