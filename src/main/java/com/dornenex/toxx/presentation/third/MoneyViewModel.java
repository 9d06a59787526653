/*
 * Drives a payment flow in two independent steps, fetching the payment configuration and creating
 * an order. Each step is a request LiveData switchMapped through a MoneySwitchMapper bound to this
 * view model. Both results pass through transformLiveData before they are exposed. Because
 * switchMap keeps only its latest source, a repeated request drops the earlier request's pending
 * result.
 */
package com.dornenex.toxx.presentation.third;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import com.dornenex.toxx.domain.usecases.payment.CreateOrder;
import unnamed.MoneySwitchMapper;
import unnamed.RequestPaymentConfig;

public final class MoneyViewModel extends BaseViewModel2 {

    public final RequestPaymentConfig requestPaymentConfig;
    public final CreateOrder createOrder;

    public final MutableLiveData paymentConfigRequest;
    public final LiveData paymentConfigResult;

    public final MutableLiveData orderRequest;
    public final LiveData orderResult;

    public MoneyViewModel(RequestPaymentConfig requestPaymentConfig, CreateOrder createOrder) {
        this.requestPaymentConfig = requestPaymentConfig;
        this.createOrder = createOrder;

        paymentConfigRequest = new MutableLiveData<>();
        paymentConfigResult = transformLiveData(
                Transformations.switchMap(paymentConfigRequest, new MoneySwitchMapper(this, 1)));

        orderRequest = new MutableLiveData<>();
        orderResult = transformLiveData(Transformations.switchMap(orderRequest, new MoneySwitchMapper(this, 0)));
    }
}
