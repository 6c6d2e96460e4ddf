/*
 * Maps an API or network result code to feedback for the user: each known code shows a toast with
 * either fixed text or the caller's msg, and any other code shows msg. handleResult,
 * handleResultWithFlag and handleResultWithView share the same case set. The flag variant instead
 * stays silent on unknown codes and reports this with false, and the view variant also switches an
 * EmptyView for the two network codes. In all three, the token-invalid branch deletes stored
 * LoginBean rows through a BaseDao, calls AppManager, posts MainEventBean(0) on the default
 * EventBus and opens LoginActivity. Callers reach the handler through getInstance.
 */
package com.galtalor.utils.constant;

import android.content.Context;
import android.content.Intent;

import com.galtalor.bean.event.MainEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.ToastUtils;
import com.galtalor.widget.EmptyView;

import org.greenrobot.eventbus.EventBus;

public class ApiResultHandler {

    /**
     * 成功
     */
    public static final int REQUEST_SUCCESS_CODE = 1;
    /**
     * Its value 1 differs from CODE_SUCCESS (0), and none of the switches below tests it, so a
     * code of 1 reaches the default branch and shows msg.
     */
    public static final String MSG_REQUEST_SUCCESS = "请求成功";

    /**
     * API调用正常
     */
    public static final int CODE_SUCCESS = 0;
    public static final String MSG_API_SUCCESS = "接口调用成功";

    /**
     * 验证失败
     */
    public static final int CODE_TOKEN_INVALID = 9996;
    /**
     * Codes 9997 to 9999 toast the text of their MSG_ pair, while 9996 toasts a separate literal;
     * the caller's msg is ignored for all four.
     */
    public static final String MSG_TOKEN_INVALID = "Token验证失败";

    /**
     * 请求消息入参格式错误
     */
    public static final int CODE_BAD_PARAMS = 9997;
    public static final String MSG_BAD_PARAMS = "请求消息入参格式错误";


    /**
     * 系统内部错误
     */
    public static final int CODE_INTERNAL_ERROR = 9998;
    public static final String MSG_INTERNAL_ERROR = "系统内部错误";

    /**
     * 签名错误
     */
    public static final int CODE_SIGN_ERROR = 9999;
    public static final String MSG_SIGN_ERROR = "签名错误";

    /**
     * This is the only instance field: a fresh BaseDao is assigned on every token-invalid code and
     * is used just to delete all LoginBean rows.
     */
    private BaseDao<LoginBean> loginDao;

    private static ApiResultHandler instance;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static ApiResultHandler getInstance() {
        if (instance == null) {
            instance = new ApiResultHandler();
        }

        return instance;
    }

    /**
     * 处理API接口返回值
     *
     * @param context 上下文
     * @param code    返回代码
     * @param msg     返回消息
     */
    public void handleResult(Context context, int code, String msg) {
        // Code 0 and codes 9996 to 9999 show fixed text, while the network codes and all others
        // show msg as given; for example, ERROR_CODE_NETWORK_TIMEOUT (-1000) has no case and lands
        // in default.
        switch (code) {
            case CODE_SUCCESS:
                //接口调用成功
                ToastUtils.show(context, ApiResultHandler.MSG_API_SUCCESS);
                break;
            case CODE_BAD_PARAMS:
                //请求消息入参格式错误
                ToastUtils.show(context, ApiResultHandler.MSG_BAD_PARAMS);
                break;

            case CODE_SIGN_ERROR:
                //签名验证错误
                ToastUtils.show(context, ApiResultHandler.MSG_SIGN_ERROR);
                break;

            case CODE_INTERNAL_ERROR:
                //系统内部错误
                ToastUtils.show(context, ApiResultHandler.MSG_INTERNAL_ERROR);
                break;
            case CODE_TOKEN_INVALID:
                //Token验证错误
                ToastUtils.show(context, "请重新登录");
                // The same five-step sequence appears in handleResultWithFlag and
                // handleResultWithView, so a change here must be repeated in both to keep token
                // expiry consistent.
                loginDao = new BaseDao<>();
                loginDao.deleteAll(LoginBean.class);
                AppManager.finishOtherActivities(MainActivity.class);
                EventBus.getDefault().post(new MainEventBean(0));
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
            // These behave exactly like default here; the matching cases matter in
            // handleResultWithFlag, where they return true but default returns false.
            case AppConstants.ERROR_CODE_NETWORK_FAILED:
                ToastUtils.show(context, msg);
                break;
            case AppConstants.ERROR_CODE_NO_NETWORK:
                ToastUtils.show(context, msg);
                break;
            default:
                ToastUtils.show(context, msg);
                break;
        }
    }

    /**
     * 汇总的错误处理
     */
    public void handleError(Context context, int code, String msg) {
        // Delegates unchanged, so the toasts are exactly those of handleResult.
        handleResult(context, code, msg);
    }

    /**
     * emptyView is touched only for the two network codes, so a null view works for every other
     * code.
     */
    public void handleError(Context context, int code, String msg, EmptyView emptyView) {
        handleResultWithView(context, code, msg, emptyView);
    }

    /**
     * 处理API接口返回值
     *
     * @param context 上下文
     * @param code    返回代码
     * @param msg     返回消息
     * @return 未知代码时为false，此时不提示
     */
    public boolean handleResultWithFlag(Context context, int code, String msg) {
        // Returns true for each of the seven listed codes after its toast; code 200
        // (RESPONSE_SUCCESS_CODE) or -1000 matches no case, so nothing is shown and false leaves
        // the handling to the caller.
        switch (code) {
            case CODE_SUCCESS:
                //接口调用成功
                ToastUtils.show(context, ApiResultHandler.MSG_API_SUCCESS);
                return true;
            case CODE_BAD_PARAMS:
                //请求消息入参格式错误
                ToastUtils.show(context, ApiResultHandler.MSG_BAD_PARAMS);
                return true;

            case CODE_SIGN_ERROR:
                //签名验证错误
                ToastUtils.show(context, ApiResultHandler.MSG_SIGN_ERROR);
                return true;

            case CODE_INTERNAL_ERROR:
                //系统内部错误
                ToastUtils.show(context, ApiResultHandler.MSG_INTERNAL_ERROR);
                return true;
            case CODE_TOKEN_INVALID:
                //Token验证错误
                ToastUtils.show(context, "请重新登录");
                loginDao = new BaseDao<>();
                loginDao.deleteAll(LoginBean.class);
                AppManager.finishOtherActivities(MainActivity.class);
                EventBus.getDefault().post(new MainEventBean(0));
                context.startActivity(new Intent(context, LoginActivity.class));
                return true;
            case AppConstants.ERROR_CODE_NETWORK_FAILED:
                ToastUtils.show(context, msg);
                return true;
            case AppConstants.ERROR_CODE_NO_NETWORK:
                ToastUtils.show(context, msg);
                return true;
            default:
                return false;
        }
    }

    /**
     * 处理API接口返回值
     *
     * @param context 上下文
     * @param code    返回代码
     * @param msg     返回消息
     */
    public void handleResultWithView(Context context, int code, String msg, EmptyView emptyView) {
        switch (code) {
            case CODE_SUCCESS:
                //接口调用成功
                ToastUtils.show(context, ApiResultHandler.MSG_API_SUCCESS);
                break;
            case CODE_BAD_PARAMS:
                //请求消息入参格式错误
                ToastUtils.show(context, ApiResultHandler.MSG_BAD_PARAMS);
                break;

            case CODE_SIGN_ERROR:
                //签名验证错误
                ToastUtils.show(context, ApiResultHandler.MSG_SIGN_ERROR);
                break;

            case CODE_INTERNAL_ERROR:
                //系统内部错误
                ToastUtils.show(context, ApiResultHandler.MSG_INTERNAL_ERROR);
                break;
            case CODE_TOKEN_INVALID:
                //Token验证错误
                ToastUtils.show(context, "请重新登录");
                loginDao = new BaseDao<>();
                loginDao.deleteAll(LoginBean.class);
                AppManager.finishOtherActivities(MainActivity.class);
                EventBus.getDefault().post(new MainEventBean(0));
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
            case AppConstants.ERROR_CODE_NETWORK_FAILED:
                // Code -1002 puts the view into its network state and -1003 into its error state,
                // in each case before the toast.
                emptyView.showNetwork();
                ToastUtils.show(context, msg);
                break;
            case AppConstants.ERROR_CODE_NO_NETWORK:
                emptyView.showError();
                ToastUtils.show(context, msg);
                break;
            default:
                ToastUtils.show(context, msg);
                break;
        }
    }
}
