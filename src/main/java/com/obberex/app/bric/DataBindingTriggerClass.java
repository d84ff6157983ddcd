/*
 * Carries the androidx data-binding BindingBuildInfo annotation on an otherwise empty class.
 */
package com.obberex.app.bric;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass { }
