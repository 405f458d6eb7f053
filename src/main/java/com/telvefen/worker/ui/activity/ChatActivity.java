/*
 * Runs a one-to-one chat screen on the TUIKit ChatLayout for the chat whose id and name come in as
 * intent extras. onCreate sets up the chat, the report button and the paper-service action, then
 * asks the server which functions this chat allows. When that reply arrives, the stored
 * ChatFunctions sets the call, album and camera switches and the expiry notice. The notice either
 * counts down to the order's chat expiry or shows the expired text, and the countdown timer and
 * notice text view are state shared by setNotice and the expiry handlers.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.ChatModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.ChatFunctions;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.FormatDuration;
import com.telvefen.worker.ui.widget.dialog.PaperPurchaseDialog;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.tuikit.live.helper.TUIKitLiveChatController;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.mChatLayout)
    ChatLayout mChatLayout;
    @BindView(R.id.viewTitle)
    View viewTitle;
    private PaperPurchaseDialog paperPurchaseDialog;
    private ChatFunctions chatFunctions;

    /**
     * Taken from the NoticeLayout in setNotice. The countdown tick and setValid write to it, and
     * both only run after setNotice has assigned it.
     */
    private TextView tvNoticeContent;
    private CountDownTimerSupport mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        mChatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        // The same id extra is used again for the function request and the paper purchase dialog.
        chatInfo.setId(getIntent().getStringExtra("id"));
        chatInfo.setChatName(getIntent().getStringExtra("name"));
        // one-to-one chat
        chatInfo.setType(1);
        mChatLayout.setChatInfo(chatInfo);

        setChatLayout();
        getChatFunction();
    }

    /**
     * On success the reply is stored before loadChatFunctions runs, because setNotice reads the
     * order from the field. On failure only a toast is shown, so no switch is applied and the
     * notice is never set up.
     */
    private void getChatFunction() {
        ChatModel.chatFunctions(getIntent().getStringExtra("id"), new OnHttpParseResponse<ChatFunctions>() {
            @Override
            public void onSuccessResponse(ChatFunctions data) {
                ChatActivity.this.chatFunctions = data;
                loadChatFunctions();
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                showToast(errorInfo.getErrorMsg());
            }
        });
    }

    /**
     * duration is the remaining time in milliseconds, which setNotice computes. Each tick
     * rewrites the notice with the formatted remainder, and finishing marks the
     * service expired.
     */
    private void startDownTime(long duration, long interval) {
        mTimer = new CountDownTimerSupport(duration, interval);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvNoticeContent.setText("服务到期时间：" + FormatDuration.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setValid(false);
            }

            @Override
            public void onCancel() {

            }
        });
        mTimer.reset();
        mTimer.start();
    }

    /**
     * Only the false case does anything: it shows the expired text and posts a TUIKit AnyEvent
     * with code 10 on the default EventBus. True leaves the notice as setNotice left it.
     */
    private void setValid(boolean valid) {
        if (!valid) {
            tvNoticeContent.setText("服务已到期");
            EventBus.getDefault().post(new AnyEvent(10, null));
        }
    }

    /**
     * Each call builds a new dialog for this chat id. A message the dialog hands back is sent into
     * the chat if mChatLayout still exists.
     */
    private void showPaperPurchaseDialog() {
        paperPurchaseDialog = new PaperPurchaseDialog(this, getIntent().getStringExtra("id"), new PaperPurchaseDialog.PaperPurchaseCallback() {
            @Override
            public void onSendMessage(MessageInfo info) {
                if (mChatLayout != null) {
                    mChatLayout.sendMessage(info, false);
                }
            }
        });
        paperPurchaseDialog.show();
    }


    /**
     * 视频
     */
    private void enableVideoCall(int status) {
        // Status 1 turns video calls on and any other value turns them off. The controller
        // listener is cast to TUIKitLiveChatController, and any exception, such as a failed cast,
        // is swallowed, so the setting stays as it was.
        try {
            ((TUIKitLiveChatController) TUIKitLive.getsTUIChatControllerListener()).setEnableVideoCall(status == 1);
        } catch (Exception e) {

        }
    }

    /**
     * 音频
     */
    private void enableAudioCall(int status) {
        // Same rule as video: status 1 enables voice calls, other values disable them, and
        // failures are ignored.
        try {
            ((TUIKitLiveChatController) TUIKitLive.getsTUIChatControllerListener()).setEnableAudioCall(status == 1);
        } catch (Exception e) {

        }
    }

    /**
     * 相册
     */
    private void enableImage(int status) {
        // This only disables: nothing here turns the album action back on, so status 1 leaves it
        // as the layout has it.
        if (status != 1) {
            mChatLayout.getInputLayout().disableSendPhotoAction(true);
        }
    }

    /**
     * 摄像头
     */
    private void enablePhoto(int status) {
        if (status != 1) {
            mChatLayout.getInputLayout().disableCaptureAction(true);
        }
    }

    /**
     * Flag value 1 means on for each function. setNotice must run before setValid because it
     * assigns tvNoticeContent. For example, valid = 0 makes setNotice write the expired text, then
     * setValid writes it again and posts the expiry event.
     */
    private void loadChatFunctions() {
        if (chatFunctions == null) return;
        ChatFunctions.FunctionsEntity functions = chatFunctions.getFunctions();
        enableVideoCall(functions.getVideo());
        enableAudioCall(functions.getTel());
        enableImage(functions.getImage());
        enablePhoto(functions.getPhoto());
        setNotice(functions.getValid() == 1);
        setValid(functions.getValid() == 1);
    }

    private void addActionPaperService() {
        InputLayout input = mChatLayout.getInputLayout();
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.default_user_icon);
        action.setTitleId(R.string.action_paper_service);
        action.setOnClickListener(action.new OnActionClickListener() {
            @Override
            public void onClick() {
                showPaperPurchaseDialog();
            }
        });
        input.addAction(action);
    }

    /**
     * Restyles the TUIKit notice bar into a small, always-visible bar with a shaped background. It
     * shows a countdown when the chat is valid and has an order, otherwise the expired text.
     */
    private void setNotice(boolean valid) {
        if (mChatLayout == null) {
            mChatLayout = findViewById(R.id.mChatLayout);
        }
        NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();

        RelativeLayout noticeRoot = (RelativeLayout) noticeLayout.getChildAt(0);
        noticeLayout.alwaysShow(true);
        tvNoticeContent = noticeLayout.getContent();
        tvNoticeContent.setTextSize(10);
        tvNoticeContent.setBackground(getResources().getDrawable(R.drawable.shape_notice));
        int verticalPadding = ConvertUtils.dp2px(2);
        int horizontalPadding = ConvertUtils.dp2px(30);
        tvNoticeContent.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        noticeRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
        TextView contentExtra = noticeLayout.getContentExtra();

        if (contentExtra != null) {
            contentExtra.setVisibility(View.GONE);
        }

        if (valid) {
            // A valid chat without an order shows the expired text but posts no expiry event,
            // since loadChatFunctions then calls setValid(true), which does nothing.
            if (chatFunctions.getOrder() != null) {
                // chatExpire is in seconds: it is scaled to milliseconds and the current time is
                // subtracted to get the time left. For example, an expiry of 1000 s becomes
                // 1,000,000 ms, and with the clock at 940,000 ms the timer runs for 60,000 ms in
                // 1000 ms steps.
                long endTime = chatFunctions.getOrder().getChatExpire();
                endTime = endTime * 1000;
                endTime = endTime - TimeUtils.getNowMills();
                startDownTime(endTime, 1000);
            } else {
                tvNoticeContent.setText("服务已到期");
            }
        } else {
            tvNoticeContent.setText("服务已到期");
        }
    }

    /**
     * Puts a report text button at index 0 of the title bar's right group, ahead of the views
     * already there. Tapping it opens ReportActivity with no extras.
     */
    private void addReportButton() {
        TitleBarLayout titleBar = mChatLayout.getTitleBar();
        TextView reportBt = new TextView(this);
        reportBt.setText("举报");
        reportBt.setOnClickListener(v -> {
            ActivityUtils.startActivity(ReportActivity.class);
        });
        reportBt.setPadding(0, 0, ConvertUtils.dp2px(10), 0);
        titleBar.getRightGroup().addView(reportBt, 0);
    }

    private void setChatLayout() {
        addReportButton();
        TitleBarLayout titleBarLayout = mChatLayout.getTitleBar();
        titleBarLayout.setBackgroundResource(android.R.color.white);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);

        addActionPaperService();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat;
    }

    /**
     * Resets the countdown if one was started. mTimer stays null when setNotice never started one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.reset();
        }
    }

    /**
     * Runs on every resume, so the status bar styling is applied again each time: white bar, dark
     * font, viewTitle as the title bar and keyboard handling on.
     */
    @Override
    protected void onResume() {
        super.onResume();


        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .titleBar(viewTitle)
                .keyboardEnable(true)
                .init();

    }


    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        ActivityUtils.startActivity(intent);
    }
}
