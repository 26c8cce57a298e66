package com.midevio.phonemannager.base;

import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Extends RxFragment so subclasses can bind Rx streams to the fragment lifecycle.
 */
public class BaseFragment extends RxFragment {
}
