/*
 * Runs the login screen: it restores saved credentials, validates input through LoginViewModel,
 * and starts MainActivity when the view model's login result reports success. Besides account and
 * password, it offers QR-code login (camera permission, then a scan, then parsing the JSON payload
 * and calling scanLogin) and enterprise-chat login (querying the enterprise's appId, agentId and
 * schema, then sending an auth request through IWWAPI and passing the returned code to wxlogin). A
 * line selector stores the chosen API line and rebuilds the network services. The fragment also
 * listens on EventBus: when the websocket reports a connection, it sends the stored login request,
 * and it toasts the parsed login responses. EventBus registration spans onCreate to onDestroy,
 * while the view binding spans onCreateView to onDestroyView.
 */
package com.midevio.phonemannager.ui.login.page.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.databinding.FragmentLoginBinding;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.response.LoginResponse;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.service.UserService;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.login.CustomCaptureActivity;
import com.midevio.phonemannager.ui.login.adapter.SectionsPagerAdapter;
import com.midevio.phonemannager.ui.login.model.LoggedInUserView;
import com.midevio.phonemannager.ui.login.model.LoginResult;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.login.model.LoginViewModelFactory;
import com.midevio.phonemannager.ui.login.page.change.ChangePasswordFragment;
import com.midevio.phonemannager.ui.login.page.register.RegisterFragment;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {
    private LoginViewModel loginViewModel;
    private FragmentLoginBinding binding;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code is ignored there.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    /**
     * Set anew on each showWeworkLoginDialog call. onDestroyView nulls it only when the dialog is
     * still showing, which makes the late network callback in queryEnterpriseInfo return early.
     */
    private Dialog weworkDialog;

    /**
     * Only the two-argument constructor fills this; a fragment built through the no-argument
     * constructor leaves it null.
     */
    private SectionsPagerAdapter sectionsPagerAdapter;

    //线路选择
    private String[] lineOptions = {"线路一", "线路二", "线路三"};
    /**
     * Index into lineOptions, so it must stay 0, 1 or 2. It is seeded from the application's
     * stored line in onViewCreated and updated when a row is picked, so the selection dialog
     * reopens with the current line checked.
     */
    private int selectedLineIndex = 0; // 默认选择第一行
    private TextView tvSelectedLine;
    private ConstraintLayout lyLineSelector;

    /**
     * Android recreates fragments through this public no-argument constructor, for example after
     * process death, and that path skips the adapter.
     */
    public LoginFragment() {
        // Required empty public constructor
    }

    public LoginFragment(SectionsPagerAdapter sectionsPagerAdapter) {
        this.sectionsPagerAdapter = sectionsPagerAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so handMsg receives events for the whole fragment
        // lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The binding is valid only until onDestroyView sets it to null; handleScanResult reads
        // binding.loading, so it relies on the view still being alive.
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        return root;
    }

    /**
     * Holds the API instance created in the enterprise-login success callback, so it outlives that
     * callback while the auth response is pending.
     */
    IWWAPI iwwapi;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so the LiveData observed below survives view
        // recreation within the same fragment instance.
        loginViewModel = new ViewModelProvider(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);

        final EditText usernameEditText = binding.username;
        final EditText passwordEditText = binding.password;
        final RelativeLayout ry_login = binding.ryLogin;
        TextView tvWxWorkLogin = binding.tvWxWorkLogin;

        final TextView register = binding.register;
        final ProgressBar loadingProgressBar = binding.loading;
        final CheckBox ckPasswordKeeper = binding.ckPasswordKeeper;

        TextView tvForgetPassword = binding.tvForgetPassword;
        TextView infoVersion = binding.infoVersion;
        TextView tvScanLogin = binding.tvScanLogin; // 扫码登录按钮

        tvSelectedLine = binding.tvSelectedLine;
        lyLineSelector = binding.lyLineSelector;

        //线路一为默认显示的，显示的保存的数据是0 、1 、2对应的关系为 线路一、线路二、线路三
        selectedLineIndex = MyApplication.getInstance().getApiLineWay();
        tvSelectedLine.setText(lineOptions[selectedLineIndex]);

        // Restores the last saved fields from the "login_info" preferences. Missing keys yield
        // empty text fields and an unchecked keep box.
        SharedPreferences loginInfo = getContext().getSharedPreferences("login_info", Context.MODE_PRIVATE);

        String username = loginInfo.getString("username", "");
        String password = loginInfo.getString("password", "");
        boolean keep = loginInfo.getBoolean("keep", false);

        usernameEditText.setText(username);
        passwordEditText.setText(password);
        ckPasswordKeeper.setChecked(keep);

        infoVersion.setText("版本号 V" + SystemUtil.getAppVersionName(getContext()));

        ry_login.setEnabled(true);

        // Enables the login button only while the form state says the data is valid. Errors are
        // only set here, never cleared; a null field error leaves any earlier error text in place.
        loginViewModel.getLoginFormState().observe(getViewLifecycleOwner(),
                new Observer<LoginFormState>() {
                    @Override
                    public void onChanged(@Nullable LoginFormState loginFormState) {
                        if (loginFormState == null) {
                            return;
                        }
                        ry_login.setEnabled(loginFormState.isDataValid());
                        if (loginFormState.getUsernameError() != null) {
                            usernameEditText.setError(getString(loginFormState.getUsernameError()));
                        }
                        if (loginFormState.getPasswordError() != null) {
                            passwordEditText.setError(getString(loginFormState.getPasswordError()));
                        }
                    }
                });

        // Any non-null result hides the progress bar and re-enables the button. The error and
        // success branches are checked independently, so a result carrying both would toast the
        // failure and still navigate.
        loginViewModel.getLoginResult().observe(getViewLifecycleOwner(),
                new Observer<LoginResult>() {
                    @Override
                    public void onChanged(@Nullable LoginResult loginResult) {
                        if (loginResult == null) {
                            return;
                        }
                        loadingProgressBar.setVisibility(View.GONE);
                        ry_login.setEnabled(true);
                        if (loginResult.getError() != null) {
                            showLoginFailed(loginResult.getErrorMessage());
                        }
                        if (loginResult.getSuccess() != null) {
                            Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                            updateUiWithUser(loginResult.getSuccess());
                        }
                    }
                });

        // A single watcher is shared by both fields, so an edit to either one revalidates the
        // username and password together.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                loginViewModel.loginDataChanged(usernameEditText.getText().toString(),
                        passwordEditText.getText().toString());
            }
        };
        usernameEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action repeats the button's empty-field checks. Unlike the
                // button, this path neither shows the progress bar nor disables the button before
                // calling login.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String account = usernameEditText.getText().toString().trim();
                    String password = passwordEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        usernameEditText.setError("账号不能为空");
                        usernameEditText.requestFocus();
                        return false;
                    }
                    if (TextUtils.isEmpty(password)) {
                        passwordEditText.setError("密码不能为空");
                        passwordEditText.requestFocus();
                        return false;
                    }
                    loginViewModel.login(account, password, ckPasswordKeeper.isChecked(), "");
                }
                // Returning false, including after a rejected field, leaves the event unconsumed,
                // so the IME keeps its default Done handling.
                return false;
            }
        });

        ry_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first, so the progress bar and any field error are not
                // covered by it.
                SystemUtil.onHideInputMethod(getActivity());
                String account = usernameEditText.getText().toString().trim();
                String password = passwordEditText.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    usernameEditText.setError("账号不能为空");
                    usernameEditText.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    passwordEditText.setError("密码不能为空");
                    passwordEditText.requestFocus();
                    return;
                }
                // The button stays disabled until the login-result observer re-enables it, which
                // blocks repeated submits while a request is in flight.
                loadingProgressBar.setVisibility(View.VISIBLE);
                ry_login.setEnabled(false);
                loginViewModel.login(account, password, ckPasswordKeeper.isChecked(), "");
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the container fragment and adding to the back stack lets Back return
                // to this login page; forgot-password below works the same way.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.login_fragment, new RegisterFragment(), null).addToBackStack(null).commit();
            }
        });

        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.login_fragment, new ChangePasswordFragment(), null).addToBackStack(null).commit();
            }
        });

        binding.tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the agreement URL on the application before BrowseActivity starts, so the
                // URL is in place when that screen opens.
                MyApplication.getInstance().setUserH5Url("http://agreement.example/userAgreement.html", getContext());
                BrowseActivity.start(getContext(), "用户协议", "");
            }
        });

        tvWxWorkLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeworkLoginDialog();
            }
        });

        // 扫码登录按钮点击事件
        tvScanLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示提示对话框
                new AlertDialog.Builder(getContext())
                        .setTitle("扫码登录")
                        .setMessage("请扫描企业后台生成的登录二维码进行登录")
                        .setPositiveButton("确认", (dialog, which) -> {
                            checkCameraPermissionAndScan();
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        //选择线路
        lyLineSelector.setOnClickListener(v -> showLineSelectionDialog());

    }


    // 显示线路选择弹窗
    private void showLineSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择线路");

        // 设置单选列表
        builder.setSingleChoiceItems(lineOptions, selectedLineIndex, (dialog, which) -> {
            // Saves the picked index so the next dialog preselects it, and updates the label at
            // once.
            selectedLineIndex = which;
            String selectedLine = lineOptions[which];

            // 更新显示
            tvSelectedLine.setText(selectedLine);
            // Each branch writes the same index both to preferences under "API_LINE_WAY" and to
            // the application object. "which" can only be 0 to 2 because the list has exactly
            // three rows.
            switch (which) {
                case 0:
                    SPUtils.put(MyApplication.getInstance(), "API_LINE_WAY", 0);
                    MyApplication.getInstance().setApiLineWay(0);
                    break;
                case 1:
                    SPUtils.put(MyApplication.getInstance(), "API_LINE_WAY", 1);
                    MyApplication.getInstance().setApiLineWay(1);
                    break;
                case 2:
                    SPUtils.put(MyApplication.getInstance(), "API_LINE_WAY", 2);
                    MyApplication.getInstance().setApiLineWay(2);
                    break;
            }

            // 切换线路后重新创建接口服务
            loginViewModel.userService = NetWorkManager.getInstance().create(UserService.class);
            MyIntentService.phoneService = NetWorkManager.getInstance().create(PhoneService.class);
            dialog.dismiss();
        });

        builder.setNegativeButton("取消", null);
        builder.show();
    }



    //---------------------------------------------------------------------------------------------
    // 权限检查和扫码方法
    private void checkCameraPermissionAndScan() {
        // When the camera permission is already granted, scanning starts directly; otherwise it
        // starts from the permission callback.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // Uses the fragment's requestPermissions, so the answer is delivered to this
            // fragment's onRequestPermissionsResult rather than only to the activity.
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        } else {
            startScan();
        }
    }

    private void startScan() {
        SystemUtil.onHideInputMethod(getActivity());
        // forSupportFragment makes the scan result come back through this fragment's
        // onActivityResult; the remaining calls set QR-only decoding, camera 0, a beep and a
        // locked orientation.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setCaptureActivity(CustomCaptureActivity.class); // 使用自定义扫码界面
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("请扫描登录二维码");
        integrator.setCameraId(0); // 后置摄像头
        integrator.setBeepEnabled(true);
        integrator.setBarcodeImageEnabled(false);
        integrator.setOrientationLocked(true); // 锁定方向
        integrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as happens when the request is interrupted, is treated
            // the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，开始扫码
                startScan();
            } else {
                // 权限被拒绝
                Toast.makeText(getContext(), "需要相机权限才能使用扫码功能", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for request codes that did not come from the
        // integrator, so unrelated activity results pass through without a toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scanner closed without reading a code, for example when the
            // user pressed Back.
            if (result.getContents() == null) {
                Toast.makeText(getContext(), "扫码已取消", Toast.LENGTH_SHORT).show();
            } else {
                String scanResult = result.getContents();
                Log.d("ScanLogin", "扫码结果: " + scanResult);

                // 处理扫码登录
                handleScanResult(scanResult);
            }
        }
    }

    /**
     * Expects a JSON object from the QR code and forwards its userid and cid to scanLogin. The
     * progress bar is shown before parsing and hidden here only when parsing fails.
     */
    private void handleScanResult(String qrContent) {
        // 二维码内容是JSON格式：{"userid":"xxx","cid":"xxx"}
        if (TextUtils.isEmpty(qrContent)) {
            Toast.makeText(getContext(), "二维码内容为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 显示加载
        binding.loading.setVisibility(View.VISIBLE);

        try {
            // 解析JSON
            Gson gson = new Gson();
            // Content that is not a JSON object throws and lands in the catch block. The literal
            // text null parses to a null object, and the has call on the next line then throws,
            // which is caught as well.
            JsonObject jsonObject = gson.fromJson(qrContent, JsonObject.class);

            // A missing key becomes an empty string, while a key present with JSON null throws
            // from getAsString and is caught. For example, {"userid":"u1"} calls scanLogin("u1",
            // "").
            String userid = jsonObject.has("userid") ? jsonObject.get("userid").getAsString() : "";
            String cid = jsonObject.has("cid") ? jsonObject.get("cid").getAsString() : "";

            // 调用扫码登录接口
            loginViewModel.scanLogin(userid, cid);

        } catch (Exception e) {
            binding.loading.setVisibility(View.GONE);
            Log.e("ScanLogin", "解析二维码失败: " + e.getMessage());
            Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_SHORT).show();
        }
    }
//---------------------------------------------------------------------------------------------

    /**
     * 检测是否安装了企业微信
     *
     * @param context
     * @return 已安装返回true
     */
    private static boolean isWeWorkInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the package is absent; that exception
        // alone decides the false result.
        PackageManager mPackageManager = context.getPackageManager();
        try {
            mPackageManager.getPackageInfo("com.tencent.wework", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 显示企业微信登录的对话框
     */
    private void showWeworkLoginDialog() {
        // Returns early when the fragment is not attached, since every later step needs a Context.
        if (getContext() == null) {
            return;
        }

        if (!isWeWorkInstalled(getContext())) {
            Toast.makeText(getContext(), "请先安装企业微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // Uses the project's DialogStyle theme, and the dialog can be dismissed by Back or by
        // touching outside it.
        weworkDialog = new Dialog(getContext(), R.style.DialogStyle);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wxwork_login, null);
        weworkDialog.setContentView(dialogView);
        weworkDialog.setCancelable(true);
        weworkDialog.setCanceledOnTouchOutside(true);

        Window window = weworkDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Width is 85% of the screen width, truncated: a 1080 px wide display gives 918
                // px. Without an activity, the theme's default width is kept.
                params.width = (int) (displayMetrics.widthPixels * 0.85);
            }
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // A transparent window background lets the dialog layout draw its own shape without
            // the default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final EditText etEnterpriseId = dialogView.findViewById(R.id.et_enterprise_id);
        final RelativeLayout btnCancel = dialogView.findViewById(R.id.btn_cancel);
        final RelativeLayout btnQuery = dialogView.findViewById(R.id.btn_query);

        // 取消按钮点击事件
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weworkDialog.dismiss();
            }
        });

        // 查询按钮点击事件
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enterpriseId = etEnterpriseId.getText().toString().trim();
                // The query needs a non-empty, trimmed enterprise ID; a blank field only shows a
                // toast and keeps the dialog open.
                if (TextUtils.isEmpty(enterpriseId)) {
                    Toast.makeText(getContext(), "请输入企业ID", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 调用查询接口
                queryEnterpriseInfo(enterpriseId);
            }
        });

        weworkDialog.show();
    }

    /**
     * 查询企业信息
     * @param enterpriseId
     */
    private void queryEnterpriseInfo(String enterpriseId) {
        showLoading(true);

        // Builds a new PhoneService for each query, so it always uses the currently selected line.
        PhoneService phoneService = NetWorkManager.getInstance().create(PhoneService.class);
        Map<String, String> params = new HashMap<>();
        params.put("cid", enterpriseId);

        String json = new Gson().toJson(params);
        // The body is the JSON text {"cid": id} with a JSON media type. FormBody.create resolves
        // to RequestBody's static factory here, not to form encoding.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The request runs on an IO thread, and the observer callbacks are delivered on the main
        // thread.
        phoneService.getCompanyModel(body)
                .compose(RxJavaHelper.<JsonObject>observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Log.e("LoginFragment", "getCompanyModel---onSuccess:" + jsonObject);

                        // 获取查询到的参数
                        String appId = jsonObject.has("appId") && !jsonObject.get("appId").isJsonNull()
                                ? jsonObject.get("appId").getAsString() : "";
                        String agentId = jsonObject.has("agentId") && !jsonObject.get("agentId").isJsonNull()
                                ? jsonObject.get("agentId").getAsString() : "";
                        String schema = jsonObject.has("schema") && !jsonObject.get("schema").isJsonNull()
                                ? jsonObject.get("schema").getAsString() : "";

                        showLoading(false);

                        // The response can arrive after the view is gone; a detached fragment, or
                        // a dialog cleared by onDestroyView, stops the flow here.
                        if (getContext() == null || weworkDialog == null) {
                            return;
                        }

                        // 检查是否获取到所有必要的参数
                        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(agentId) || TextUtils.isEmpty(schema)) {
                            Toast.makeText(getContext(), "当前企业未授权企业微信登录，请联系企业管理员", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // 参数查询成功，立即唤起企业微信授权登录
                        iwwapi = WWAPIFactory.createWWAPI(getContext());
                        iwwapi.registerApp(schema);

                        WWAuthMessage.Req req = new WWAuthMessage.Req();
                        req.sch = schema;
                        req.appId = appId;
                        req.agentId = agentId;
                        // The state string is fixed, so the response is not compared against a
                        // per-request value.
                        req.state = "dd"; // 自定义字符串返回验证
                        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
                            @Override
                            public void handleResp(BaseMessage baseMessage) {
                                // Only auth responses are handled: 1 and 2 produce toasts, 0
                                // passes the returned code and the enterprise ID to wxlogin, and
                                // any other errCode is silently ignored.
                                if (baseMessage instanceof WWAuthMessage.Resp) {
                                    WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;
                                    // 1: 用户取消, 2: 授权失败, 0: 成功
                                    if (resp.errCode == 1) {
                                        Toast.makeText(getContext(), "登录取消", Toast.LENGTH_SHORT).show();
                                    } else if (resp.errCode == 2) {
                                        Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                                    } else if (resp.errCode == 0) {
                                        loginViewModel.wxlogin(resp.code, enterpriseId);
                                    }
                                }
                            }
                        });

                        // 关闭查询对话框
                        weworkDialog.dismiss();
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e("LoginFragment", "getCompanyModel---onFailure:" + e.getMessage());
                        showLoading(false);
                        // One toast covers both an unknown ID and a network error, and the dialog
                        // stays open so the user can retry.
                        Toast.makeText(getContext(), "企业ID不存在或网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showLoading(boolean loading) {
        getActivity();
    }

    /**
     * Navigates to MainActivity only while the fragment has a context; the login activity itself
     * is not finished here.
     */
    private void updateUiWithUser(LoggedInUserView model) {
        String welcome = getString(R.string.app_title_register) + model.getDisplayName();
        if (getContext() != null && getContext().getApplicationContext() != null) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    private void showLoginFailed(String errorString) {
        // Uses the application context with a long toast, so the message still shows if the
        // activity is closing.
        if (getContext() != null && getContext().getApplicationContext() != null) {
            Toast.makeText(
                    getContext().getApplicationContext(),
                    errorString,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a dialog that is still showing is dismissed and nulled; an already-closed dialog
        // keeps its reference.
        if (weworkDialog != null && weworkDialog.isShowing()) {
            weworkDialog.dismiss();
            weworkDialog = null;
        }
        // Dropping the binding releases the destroyed view hierarchy; binding must not be used
        // after this point.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; leaving it out would keep this fragment alive in
        // the EventBus registry after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the toasts and the websocket send below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent messageEvent) {
        // On the connection message, the view model's login request is serialized, sent over the
        // application's websocket, and saved trimmed under "loginAppRequest".
        if (TextUtils.equals(messageEvent.message, "连接成功")) {
            // 连接成功后发送登录请求
            String json = new Gson().toJson(loginViewModel.getLoginRequest());
            Log.e("loginWS", MyApplication.getInstance().ws.getURI().getHost());
            MyApplication.getInstance().ws.sendText(json);
            SPUtils.put(MyApplication.getInstance().getContext(), "loginAppRequest", json.trim());
        }

        String msg = messageEvent.message;
        // Every message, including the connection message itself, is tried as a LoginResponse.
        // Text that does not parse, or a response without a result (null, so equals throws), ends
        // in the empty catch block.
        try {
            LoginResponse loginResponse = new Gson().fromJson(msg, LoginResponse.class);
            String result = loginResponse.getResult();
            // "success" shows nothing, "repeat" shows the repeat-login message, and any other
            // result shows the generic failure message.
            if (result.equals("success")) {
                if (!TextUtils.isEmpty(loginResponse.getInfotype())) {
                    TextUtils.equals(loginResponse.getInfotype(), "backlogin");
                }
            } else if (result.equals("repeat")) {
                ToastUtils.show(R.string.login_app_repeat);
            } else {
                ToastUtils.show(R.string.login_app_fail);
            }
        } catch (Exception e) {
            // 非登录响应的消息忽略
        }
        // Logs every message, whether or not it parsed as a login response.
        Log.e("msg", messageEvent.message);

    }


}
