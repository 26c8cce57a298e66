/*
 * Lets ViewModelProvider build RegisterViewModel, creating its UserService from the NetWorkManager
 * singleton. Any other requested class throws IllegalArgumentException.
 */
package com.midevio.phonemannager.ui.login.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.UserService;

/**
 * ViewModel provider factory to instantiate RegisterViewModel.
 */
public class RegisterViewModelFactory implements ViewModelProvider.Factory {

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom also accepts supertypes, so a request for ViewModel.class still gets a
    // RegisterViewModel.
    if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
      return (T) new RegisterViewModel(NetWorkManager.getInstance().create(UserService.class));
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}
