/*
 * Runs the password-change screen on top of ChangeViewModel. Edits to the phone, password and code
 * fields feed registerDataChanged, and the form-state observer enables the submit button and shows
 * field errors. The result observer hides the progress bar, toasts errors and moves to
 * MainActivity on success. The get-code button validates the phone number, asks for an SMS and
 * locks itself for 60 seconds with a CountDownTimer. That timer is kept in a field so
 * onDestroyView can cancel it.
 */
package com.midevio.phonemannager.ui.login.page.change;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.databinding.FragmentChangePasswordBinding;
import com.midevio.phonemannager.ui.login.adapter.SectionsPagerAdapter;
import com.midevio.phonemannager.ui.login.model.ChangeViewModel;
import com.midevio.phonemannager.ui.login.model.ChangeViewModelFactory;
import com.midevio.phonemannager.ui.login.model.RegisterResult;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

/**
 * Fragment for changing the account password.
 */
public class ChangePasswordFragment extends BaseFragment {

    private ChangeViewModel registerViewModel;
    private FragmentChangePasswordBinding binding;
    private SectionsPagerAdapter sectionsPagerAdapter;

    private CountDownTimer countDownTimer;
    /**
     * A public no-argument constructor is required because Android re-creates fragments
     * reflectively.
     */
    public ChangePasswordFragment() {
    }

    public ChangePasswordFragment(SectionsPagerAdapter sectionsPagerAdapter) {
        this();
        this.sectionsPagerAdapter = sectionsPagerAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // The binding's views are used later in onViewCreated.
        binding= FragmentChangePasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so the same ChangeViewModel survives
        // configuration changes while the fragment lives.
        registerViewModel = new ViewModelProvider(this, new ChangeViewModelFactory()).get(ChangeViewModel.class);
        final EditText phonenumber = binding.phonenumber;
        final EditText verificationcode = binding.verificationcode;
        final EditText regPassword = binding.regPassword;
        final Button registerButton = binding.register;
        final Button getCode=binding.getcode;
        final ProgressBar loadingProgressBar = binding.registerLoading;
        final ImageView callBack=binding.callBack;


        // One watcher is shared by all three fields, so an edit to any field revalidates all of
        // them together.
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
                        regPassword.getText().toString(),
                        verificationcode.getText().toString());
            }
        };
        phonenumber.addTextChangedListener(afterTextChangedListener);
        regPassword.addTextChangedListener(afterTextChangedListener);
        verificationcode.addTextChangedListener(afterTextChangedListener);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // never touch views from an old binding.
        registerViewModel.getRegisterResult().observe(getViewLifecycleOwner(), new Observer<RegisterResult>() {
            @Override
            public void onChanged(@Nullable RegisterResult registerResult) {
                if (registerResult == null) {
                    return;
                }

                // The progress bar is hidden for any non-null result. The error and success checks
                // are independent, so one result can trigger both.
                loadingProgressBar.setVisibility(View.GONE);
                if (registerResult.getError() != null) {
                    showRegisterFailed(registerResult.getError());
                }
                if (registerResult.isSuccess()) {
                    goToMainActivity();
                }

            }
        });
        registerViewModel.getRegisterFormState().observe(getViewLifecycleOwner(), new Observer<ChangeFormState>() {
            @Override
            public void onChanged(@Nullable ChangeFormState registerFormState) {
                if (registerFormState == null) {
                    return;
                }
                // Only non-null errors are applied, so a field's earlier error stays shown until
                // something else clears it.
                registerButton.setEnabled(registerFormState.isDataValid());
                if (registerFormState.getUsernameError() != null) {
                    phonenumber.setError(getString(registerFormState.getUsernameError()));
                }
                if(registerFormState.getVerificationcodeError()!=null)
                {
                    verificationcode.setError(getString(registerFormState.getVerificationcodeError()));
                }
                if (registerFormState.getPasswordError() != null) {
                    regPassword.setError(getString(registerFormState.getPasswordError()));
                }
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number gets its own message before the format check by
                // SPUtils.isPhoneNumber.
                if (TextUtils.isEmpty(phonenumber.getText().toString())){
                    ToastUtils.showCenterToast("请输入手机号");
                    return;
                }
                if (!SPUtils.isPhoneNumber(phonenumber.getText().toString())) {
                    ToastUtils.showCenterToast("请输入正确的手机号");
                    return;
                }
                // The button is disabled before the request so repeated taps cannot send more
                // codes. It is re-enabled only in onFinish.
                getCode.setEnabled(false);
                registerViewModel.sendVerificationcode(phonenumber.getText().toString());

                //开始计时
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // The remaining milliseconds are integer-divided by 1001. For example, l =
                        // 45000 shows 44.
                        getCode.setText("请" + (l/1001) + "秒后再试");
                    }

                    @Override
                    public void onFinish() {
                        getCode.setText("获取验证码");
                        getCode.setEnabled(true);
                        // Clearing the field after finishing keeps onDestroyView from cancelling a
                        // timer that has already ended.
                        countDownTimer=null;
                    }
                };
                countDownTimer.start();
                // Sets the starting label directly; later onTick calls overwrite it.
                getCode.setText("请60秒后再试");

            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("修改密码","-----------");
                // The keyboard is hidden and progress shown before the request, and the result
                // observer hides the progress bar again.
                SystemUtil.onHideInputMethod(getActivity());
                loadingProgressBar.setVisibility(View.VISIBLE);
                // Only the phone number and new password are passed; the typed code is used only
                // in form validation.
                registerViewModel.register(phonenumber.getText().toString(),
                        regPassword.getText().toString());
            }
        });
        callBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the previous fragment on the back stack; this assumes the fragment is
                // still attached to an activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps ticks from updating the button after its view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    private void showRegisterFailed(@StringRes Integer errorString) {
        // The guard skips the toast when the fragment is detached and getContext returns null.
        if(getContext() != null && getContext().getApplicationContext() != null){
            Toast.makeText(
                    getContext().getApplicationContext(),
                    errorString,
                    Toast.LENGTH_LONG).show();
        }

    }
    private void goToMainActivity() {
        try {
            //跳转至首页
            Intent intent = new Intent(getActivity(), MainActivity.class); intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception e) {
            Log.e("RegisterFragment","跳转到首页失败", e);
            Toast.makeText(getContext(), "跳转失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }


}
