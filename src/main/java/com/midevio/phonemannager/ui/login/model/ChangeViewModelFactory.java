/*
 * Builds ChangeViewModel for ViewModelProvider, supplying a UserService created by the
 * NetWorkManager singleton, and rejects any other requested class.
 */
package com.midevio.phonemannager.ui.login.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.UserService;

/**
 * ViewModel provider factory to instantiate ChangeViewModel.
 * Required given ChangeViewModel has a non-empty constructor
 */
public class ChangeViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts ChangeViewModel or a supertype of it; the cast to T is unchecked, and a request
        // for a subclass throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChangeViewModel.class)) {
            return (T) new ChangeViewModel(NetWorkManager.getInstance().create(UserService.class));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
