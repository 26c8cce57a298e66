/*
 * Builds PaymentViewModel with a PhoneService from NetWorkManager for the fragment's
 * ViewModelProvider. Any class failing the isAssignableFrom check throws IllegalArgumentException.
 */
package com.midevio.phonemannager.ui.main.page.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;

public class PaymentViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            PhoneService phoneService = NetWorkManager.getInstance().create(PhoneService.class);
            return (T) new PaymentViewModel(phoneService);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
