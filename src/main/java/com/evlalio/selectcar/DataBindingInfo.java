package com.evlalio.selectcar;

/**
 * This class holds information about databinding in the application. This is used for
 * {@link DataBinderMapper} as well as {@link android.databinding.DataBindingComponent}
 */
public class DataBindingInfo {

}
