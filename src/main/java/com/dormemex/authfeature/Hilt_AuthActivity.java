/*
 * Hooks Hilt field injection into the AuthActivity lifecycle. The constructor registers a
 * context-available listener that calls inject(), and inject() runs the component's AuthActivity
 * injector at most once per instance.
 */
package com.dormemex.authfeature;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormemex.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AuthActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so later calls do nothing, even if the first attempt
    // threw; the casts require this object to be an AuthActivity.
    if (!injected) {
      injected = true;
      ((AuthActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAuthActivity(UnsafeCasts.<AuthActivity>unsafeCast(this));
    }
  }
}
