/*
 * ViewModel base class that adds one public, mutable ballType string, initially "football".
 */
package com.lib.common.mvvm;

import androidx.lifecycle.ViewModel;

public class BaseViewModel  extends ViewModel {
    public String ballType="football";
}
