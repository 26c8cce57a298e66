/*
 * Drives phone-number registration against RegisterViewModel. Edits to any of the four inputs
 * re-validate the whole form, and the observed form state enables the register button and marks
 * field errors. The get-code button checks the number, asks the view model to send a verification
 * code and starts a 60-second countdown. The register button or the Done key on the repeat field
 * submits. The observed result hides the progress bar, shows errors and, on success, opens
 * MainActivity. The countdown timer is shared between the click handler, its own onFinish and
 * onDestroyView.
 */
package com.midevio.phonemannager.ui.login.page.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.databinding.FragmentRegisterBinding;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.login.adapter.SectionsPagerAdapter;
import com.midevio.phonemannager.ui.login.model.RegisterResult;
import com.midevio.phonemannager.ui.login.model.RegisterViewModel;
import com.midevio.phonemannager.ui.login.model.RegisterViewModelFactory;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

public class RegisterFragment extends BaseFragment {

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    private RegisterViewModel registerViewModel;
    /**
     * Set in onCreateView. onViewCreated relies on it already being inflated.
     */
    private FragmentRegisterBinding binding;
    private SectionsPagerAdapter sectionsPagerAdapter;
    //计时器
    private CountDownTimer countDownTimer;

    public RegisterFragment() {

    }

    /**
     * Android re-creates fragments through the no-arg constructor, and a fragment re-created that
     * way has no adapter stored.
     */
    public RegisterFragment(SectionsPagerAdapter adapter) {
        this();
        sectionsPagerAdapter = adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from touching the getCode button after its
        // view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model, and its LiveData, survives
        // configuration changes while the fragment does.
        registerViewModel = new ViewModelProvider(this, new RegisterViewModelFactory())
                .get(RegisterViewModel.class);

        final EditText phonenumber = binding.phonenumber;
        final EditText verificationcode = binding.verificationcode;
        final EditText regPassword = binding.regPassword;
        final EditText repeatPassword = binding.repeatPassword;
        final Button registerButton = binding.register;
        final Button getCode = binding.getcode;
        final ProgressBar loadingProgressBar = binding.registerLoading;
        ImageView callBack = binding.callBack;

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a re-created view does not gain a second observer.
        registerViewModel.getRegisterFormState().observe(getViewLifecycleOwner(),
                new Observer<RegisterFormState>() {
                    @Override
                    public void onChanged(@Nullable RegisterFormState registerFormState) {
                        if (registerFormState == null) {
                            return;
                        }
                        // Any error state reports invalid, so the button stays disabled while at
                        // least one message is present.
                        registerButton.setEnabled(registerFormState.isDataValid());
                        if (registerFormState.getUsernameError() != null) {
                            phonenumber.setError(getString(registerFormState.getUsernameError()));
                        }
                        if (registerFormState.getVerificationcodeError() != null) {
                            verificationcode.setError(getString(registerFormState.getVerificationcodeError()));
                        }
                        if (registerFormState.getPasswordError() != null) {
                            regPassword.setError(getString(registerFormState.getPasswordError()));
                        }
                        if (registerFormState.getRePasswordError() != null) {
                            repeatPassword.setError(getString(registerFormState.getRePasswordError()));
                        }
                    }
                });

        registerViewModel.getRegisterResult().observe(getViewLifecycleOwner(),
                new Observer<RegisterResult>() {
                    @Override
                    public void onChanged(@Nullable RegisterResult registerResult) {
                        if (registerResult == null) {
                            return;
                        }
                        // Hidden for every result, success or not, undoing the VISIBLE set by the
                        // register button.
                        loadingProgressBar.setVisibility(View.GONE);
                        // getError is a resource id and getErrorMsg is text, so one result can
                        // show two toasts.
                        if (registerResult.getError() != null) {
                            showRegisterFailed(registerResult.getError());
                        }
                        if (registerResult.getErrorMsg() != null) {
                            Toast.makeText(getContext(), registerResult.getErrorMsg(), Toast.LENGTH_LONG).show();
                        }

                        if (registerResult.isSuccess()) {
                            goToMainActivity();
                        }
                    }
                });

        // One watcher serves all four fields. Every edit re-sends all current values, so a change
        // in one field can also change another field's check, such as whether the repeated
        // password matches.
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
                registerViewModel.registerDataChanged(phonenumber.getText().toString(),
                        regPassword.getText().toString(), repeatPassword.getText().toString(), verificationcode.getText().toString());
            }
        };

        phonenumber.addTextChangedListener(afterTextChangedListener);
        regPassword.addTextChangedListener(afterTextChangedListener);
        repeatPassword.addTextChangedListener(afterTextChangedListener);
        verificationcode.addTextChangedListener(afterTextChangedListener);
        repeatPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path submits without hiding the keyboard or showing the progress bar.
                // Returning false leaves the Done action unconsumed, so the system's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    registerViewModel.register(phonenumber.getText().toString(),
                            regPassword.getText().toString(),
                            repeatPassword.getText().toString(), verificationcode.getText().toString());
                }
                return false;
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Three cases: empty input only prompts, a number that passes
                // SPUtils.isPhoneNumber is sent, and anything else gets an invalid-number prompt.
                if (TextUtils.isEmpty(phonenumber.getText().toString())) {
                    ToastUtils.showCenterToast("请输入手机号");
                } else if (SPUtils.isPhoneNumber(phonenumber.getText().toString())) {
                    ToastUtils.showCenterToast("将发送验证码到手机:" + phonenumber.getText().toString());
                    // Stays disabled for the whole countdown, so repeated taps cannot request
                    // another code. It is enabled again only in onFinish.
                    getCode.setEnabled(false);

                    registerViewModel.sendVerificationcode(phonenumber.getText().toString());

                    // 初始化计时器
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // 更新UI
                            getCode.setText("请" + millisUntilFinished / 1000 + "秒后再试");
                        }

                        public void onFinish() {
                            // 倒计时结束后的操作
                            getCode.setText("获取验证码");
                            getCode.setEnabled(true);
                            // Clearing the field lets onDestroyView skip cancelling a timer that
                            // has already finished.
                            countDownTimer = null; // 释放计时器资源
                        }
                    };
                    // 开始计时
                    countDownTimer.start();

                    // Ticks are delivered later on the main thread, so this sets the label to the
                    // full 60 seconds until the first tick replaces it.
                    getCode.setText("请60秒后再试");
                } else {
                    ToastUtils.showCenterToast("请输入正确的手机号");
                }
            }
        });


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the bar before the call matches the result observer, which hides it
                // again when any result arrives.
                SystemUtil.onHideInputMethod(getActivity());
                loadingProgressBar.setVisibility(View.VISIBLE);
                registerViewModel.register(phonenumber.getText().toString(),
                        regPassword.getText().toString(),
                        repeatPassword.getText().toString(), verificationcode.getText().toString());
            }
        });

        callBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the host activity's fragment back stack, leaving this page.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        binding.tvYhxy.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The agreement address is stored on the application object before BrowseActivity
                // opens, and the page address passed to start is empty.
                MyApplication.getInstance().setUserH5Url("http://agreement.example/userAgreement.html", getContext());
                BrowseActivity.start(getContext(), "用户协议", "");
            }
        });
    }

    /**
     * errorString is a string resource id. The application context is used, and nothing is shown
     * once the fragment is detached and getContext returns null.
     */
    private void showRegisterFailed(@Nullable Integer errorString) {
        if (getContext() != null && getContext().getApplicationContext() != null) {
            Toast.makeText(
                    getContext().getApplicationContext(),
                    errorString,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
     * activities above it, and finish removes the host activity. Any exception is logged and a
     * short toast is shown instead.
     */
    private void goToMainActivity() {

        try {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            getActivity().finish();

        } catch (Exception e) {
            Log.e("RegisterFragment", "跳转到首页失败", e);
            Toast.makeText(getContext(), "跳转失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
