package com.midevio.phonemannager.ui.login.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.UserService;

/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(NetWorkManager.getInstance().create(UserService.class));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
