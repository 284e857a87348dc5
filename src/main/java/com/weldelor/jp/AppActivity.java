/*
 * Sets up the game's main Android screen. On creation it wires in the web view, analytics, payment
 * and push helpers, and writes device facts into Cocos2dxHelper's key-value store for the game
 * side: the AppsFlyer UID, free internal storage in GiB and the FCM token. It then fetches the
 * advertising ID on a worker thread. On Android 12 and later the voice engine starts only after
 * requestPermission gets the Bluetooth connect grant, and its denial dialog can call
 * requestPermission again with the denied list. Shake detection runs from onResume to onPause, and
 * onDestroy ends the whole process.
 */
package com.weldelor.jp;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.appsflyer.AppsFlyerLib;
import com.dddwan.summer.food.ShakeSDK;
import com.duobaogame.summer.AlarmReceiver;
import com.duobaogame.summer.AppFlyerHelper;
import com.duobaogame.summer.FileSizeUtils;
import com.duobaogame.summer.FireBaseHelper;
import com.duobaogame.summer.GameActivity;
import com.duobaogame.summer.ShakeListener;
import com.duobaogame.summer.ShakeManager;
import com.duobaogame.summer.SummerPaySDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.go3k.utilities.ZYWebView;

/**
 * 主Activity，处理游戏的激活、暂停以及其他Android相关事件
 */
public class AppActivity extends GameActivity {
    private static final String PACKAGE_CHANNEL_VALUE = "PACKAGE_CHANNEL_VALUE";

    /**
     * Set in onCreate before the payment SDK is initialised with it, and it keeps pointing at the
     * most recently created activity.
     */
    public static AppActivity instance;
    /**
     * Lets the grant handler initialise the voice engine once. The denial handler sets it back to
     * false, so a grant after a denial runs the initialisation again.
     */
    private boolean isPermissionSuccess = false;

    /**
     * Static, so one listener object serves every start and stop of ShakeManager. Only onShake
     * does anything.
     */
    private static ShakeListener sShakeListener = new ShakeListener() {
        @Override
        public void onAccelerationChanged(float x, float y, float z) {
        }

        @Override
        public void onShake(float force) {
            // Sends the force as text under the event name "over", so 12.5f arrives as "12.5".
            ShakeSDK.sendEventToNative("over", String.valueOf(force));
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All steps in this try share one catch. An exception in any step skips every later step
        // here, such as the storage figure, the receiver or the FCM listener. It only prints the
        // stack trace, and the advertising ID thread and permission request below still run.
        try {
            ZYWebView.setActivity(this);

            instance = this;
            // 设置Context
            FireBaseHelper.initConext(this);

            AppFlyerHelper.initConext(this);


            // Called after AppFlyerHelper.initConext, and the UID is stored as a string under
            // APPFLYER_DEVICEID.
            Cocos2dxHelper.setStringForKey("APPFLYER_DEVICEID", AppsFlyerLib.getInstance().getAppsFlyerUID(this));

            //初始化摇一摇
            ShakeSDK.getInstance().init(this);


            //计算能存储空间
            DecimalFormat df = new DecimalFormat(".##");
            // Turns bytes into GiB by dividing by 1024³. The 1024.0 makes the arithmetic double,
            // so 5,905,580,032 bytes gives 5.5 with no int overflow.
            double availableStorage = FileSizeUtils.getAvailableInternalStarageSize() / (1024 * 1024.0 * 1024);
            // DOWN truncates instead of rounding. With ".##" there are at most two decimals and no
            // forced integer digit, so 5.4999 becomes "5.49" and 0.5 becomes ".5". The separator
            // follows the default locale.
            df.setRoundingMode(RoundingMode.DOWN);
            Cocos2dxHelper.setStringForKey("ANDROID_MEMOERY_SIZE",df.format(availableStorage));


            //注册一个广播
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts that carry this exact action reach the AlarmReceiver registered
            // below.
            intentFilter.addAction("com.duobaogame.summer.LOCALNOTIFICATION");
            AlarmReceiver receiver = new AlarmReceiver();
            //注册广播接收器
            // Android 13 适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The overload that takes flags exists only from API 33, hence the version check.
                // RECEIVER_EXPORTED also accepts broadcasts sent from outside the app.
                registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED); // 适配 Android 13
            } else {
                registerReceiver(receiver, intentFilter); // 低版本直接注册
            }

            // Uses the static instance that was set above, so it is the same object as this.
            SummerPaySDK.getInstance().init(instance);

            // The token arrives later through the task listener. A failed task, or a null result,
            // leaves the stored deviceToken unchanged. Objects.equals treats a missing old token
            // (null on first run) as different, so the first token is always saved.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // 获取FCM Token，若与已保存的不同则保存
                    String oldToken = Cocos2dxHelper.getStringForKey("deviceToken", null);
                    if (task.getResult() != null && !Objects.equals(oldToken, task.getResult())) {
                        Cocos2dxHelper.setStringForKey("deviceToken", task.getResult());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //在子线程中获取广告ID
        new Thread(new Runnable() {
            @Override
            public void run() {
                getIdThread();
            }
        }).start();


        // for Android 12+
        String[] bluetoothConnectPermission = {Manifest.permission.BLUETOOTH_CONNECT};


        // 申请权限. Before Android 12 the permission does not exist and could never be granted,
        // so the voice engine starts without the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Here the voice engine is not started directly. It starts from the grant handler in
            // requestPermission once BLUETOOTH_CONNECT is granted.
            requestPermission(bluetoothConnectPermission);
        } else {
            GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);
        }
    }


    /**
     * Runs on the worker thread started in onCreate. ANDROID_IDFA gets the ID, or an empty string
     * when the info or the ID is null or empty. When an exception is thrown nothing is written, so
     * the key keeps whatever it held before.
     */
    public void getIdThread() {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
            if (advertisingIdInfo != null) {
                String id = advertisingIdInfo.getId();
                if (id != null && !id.equalsIgnoreCase("")) {
                    Cocos2dxHelper.setStringForKey("ANDROID_IDFA", id);
                } else {
                    Cocos2dxHelper.setStringForKey("ANDROID_IDFA", "");
                }
            } else {
                Cocos2dxHelper.setStringForKey("ANDROID_IDFA", "");
            }
        } catch (GooglePlayServicesRepairableException e) {
            // A repairable Play services error is only logged, with no message to the user.
            e.printStackTrace();
        } catch (Exception e) {
            // Toasts must be shown from the main thread, so this is posted there from the worker
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Cocos2dxActivity.getContext(), "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the payment SDK first.
        SummerPaySDK.getInstance().onActivityResult(requestCode, resultCode, data);

        // The file chooser result reaches the web view helper only when the inherited
        // mWebViewHelper exists.
        if (mWebViewHelper != null) {
            Cocos2dxWebViewHelper.fileSelectedCallback(requestCode, resultCode, data);
        }

    }

    /**
     * 翻译！
     *
     * @param context     上下文。
     * @param permissions 权限可以是多个。
     * @return 返回用户能看的一段文字。
     */
    public List<String> transformText(Context context, @NonNull List<String> permissions) {
        // Maps each permission to a group label and adds a label only once, in order of first
        // appearance. For example, READ_CALENDAR, WRITE_CALENDAR and CAMERA give two labels.
        // Permissions not listed add nothing, so an empty or unknown list returns an empty list.
        List<String> permissionNames = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR: {
                    // The calendar, contacts and camera labels come from AndPermission's own
                    // resources. The others come from this app's R.
                    String notifyMsg = context.getString(com.yanzhenjie.permission.R.string.permission_name_calendar);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS: {
                    String notifyMsg = context.getString(R.string.permission_phone);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION: {
                    String notifyMsg = context.getString(R.string.permission_location);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.BODY_SENSORS: {
                    String notifyMsg = context.getString(R.string.permission_sensors);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.BLUETOOTH_CONNECT:
                case Manifest.permission.BLUETOOTH:
                case Manifest.permission.BLUETOOTH_ADMIN: {
                    String notifyMsg = context.getString(R.string.permission_bluetooth);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                    String notifyMsg = context.getString(R.string.permission_storage);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.READ_CONTACTS: {
                    String notifyMsg = context.getString(com.yanzhenjie.permission.R.string.permission_name_contacts);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.CAMERA: {
                    String notifyMsg = context.getString(com.yanzhenjie.permission.R.string.permission_name_camera);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.RECORD_AUDIO: {
                    String notifyMsg = context.getString(R.string.permission_microphone);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.SEND_SMS: {
                    String notifyMsg = context.getString(R.string.permission_sms);
                    if (!permissionNames.contains(notifyMsg))
                        permissionNames.add(notifyMsg);
                    break;
                }
            }
        }
        return permissionNames;
    }

    //可变数组
    public void requestPermission(final String[]... permissions) {

        // Each varargs argument is one array of permissions. AndPermission shows the rationale
        // when it is needed, then calls either onGranted or onDenied.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        // 此处可以选择显示提示弹窗
                        List<String> permissionNames = transformText(context, data);
                        // The labels are joined one per line into the rationale template.
                        String message = getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));

                        // The dialog cannot be cancelled and has only a continue button. The user
                        // must go on, and executor.execute() resumes the pending request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.this).setCancelable(false)
                                .setTitle(getString(R.string.notifyTitle))

                                .setMessage(message)

                                .setPositiveButton(getString(R.string.notifyAuthor), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 继续申请权限
                                        executor.execute();

                                    }
                                });

                        builder.show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        // Initialisation needs both a fresh flag and BLUETOOTH_CONNECT among the
                        // granted permissions. A grant list without it sets the flag and still
                        // skips the voice engine.
                        if (!isPermissionSuccess) {
                            isPermissionSuccess = true;
                            //此处是通过权限校验,开始初始化语音
                            if (permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
                                //初始化语音
                                GCloudVoiceEngine.getInstance().init(getApplicationContext(), AppActivity.this);
                            }
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        // Resetting the flag lets a later grant run the voice initialisation
                        // again.
                        isPermissionSuccess = false;

                        List<String> permissionNames = transformText(getApplicationContext(), permissions);
                        String message = getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
                        // Permissions the user has always denied can no longer be requested by the
                        // app, so this branch only offers the system permission settings. A normal
                        // denial gets a dialog that asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(AppActivity.this, permissions)) {
                            // 这些权限被用户总是拒绝。
                            AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.this).setCancelable(false)
                                    .setTitle(getString(R.string.notifyTitle))

                                    .setMessage(message)

                                    .setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户同意去设置：
                                            AndPermission.permissionSetting(getApplicationContext())
                                                    .execute();

                                        }
                                    });

                            builder.show();

                        } else {
                            // 弹框警告用户
                            AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.this).setCancelable(false)
                                    .setTitle(getString(R.string.notifyTitle))
                                    .setMessage(message)
                                    .setPositiveButton(getString(R.string.notifyAuthor), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 重新申请被拒绝的权限
                                            String[] deniedPermissions = new String[permissions.size()];
                                            // 将List转换为数组
                                            for (int i = 0; i < permissions.size(); i++) {
                                                System.out.println(permissions.get(i));
                                                System.out.println(" " + permissions.size());
                                                deniedPermissions[i] = permissions.get(i);
                                            }
                                            requestPermission(deniedPermissions);

                                        }
                                    });
                            builder.show();
                        }
                    }
                })
                .start();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Paired with stopShakeService in onPause, so the shake listener is active only while the
        // activity is in the foreground. On devices without support it never starts.
        initializeShakeService();
    }

    @Override
    protected void onDestroy() {
        // The payment SDK is released before the base class tears down.
        SummerPaySDK.getInstance().onDestroy();
        super.onDestroy();
        stopShakeService();
        // Killing the process and calling System.exit end the whole app here, and static state
        // such as instance and sShakeListener goes with it.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);



    }

    @Override
    public void onPause() {
        // 停止服务
        stopShakeService();
        // Listening stops before the base class pauses.
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    private void initializeShakeService() {
        // 判断设备是否支持摇晃功能
        if (ShakeManager.isSupported(this)) {
            // 开始监听摇晃事件
            ShakeManager.startListening(sShakeListener, 15, 200);
        }
    }

    private void stopShakeService() {
        // The isListening check lets both onPause and onDestroy call this, including when
        // startListening never ran because the device had no support.
        if (ShakeManager.isListening()) {
            ShakeManager.stopListening();
        }
    }

}
