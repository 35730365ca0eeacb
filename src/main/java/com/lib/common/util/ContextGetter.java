/*
 * Lazily finds the application Context by calling the static ActivityThread.currentApplication
 * through reflection, then caches it. getContext only retries the lookup while the cached value is
 * still null, so a failed lookup returns null and is tried again on the next call.
 */
package com.lib.common.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

class ContextGetter {
  private static Context context;

  public static Context getContext(){
    if(context==null){
      context = attachAppContext();
    }
    return context;
  }

  private static Context attachAppContext(){
    // 通过反射 ActivityThread.currentApplication() 获取 Application
    try{
      // Any exception is swallowed, including the NullPointerException raised when
      // currentApplication returns null, and the method then yields null.
      return getApplicationUsingReflection().getApplicationContext();
    }catch (Exception ignored){
    }
    return null;
  }
  private static Application getApplicationUsingReflection() throws Exception {

    return (Application) getMethod(Class.forName("android.app.ActivityThread"),

            "currentApplication", new Class[0])

            .invoke(null, new Object[0]);

  }

  private static Method getMethod(Class<?> clazz, String methodName, Class[] argClasses)
      throws NoSuchMethodException {
    return clazz.getDeclaredMethod(methodName);
  }
}
