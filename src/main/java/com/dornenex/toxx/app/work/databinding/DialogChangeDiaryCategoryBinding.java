/*
 * Implements ViewBinding without holding any views, and getRoot returns null.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogChangeDiaryCategoryBinding implements ViewBinding
{
    @Override
    public final View getRoot()
    {
        return null;
    }
}
