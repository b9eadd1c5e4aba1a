/*
 * Walks a view tree depth-first and enables or disables every descendant whose class is assignable
 * to any given class. The root view itself is never changed, and a null root does nothing.
 */
package com.evtetec.wdpro.commons;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {

  public static  void enableUI(ViewGroup root, boolean enable, Class... classToEnable){
      if (root != null){
          for (int i = 0; i < root.getChildCount(); i++){
              View child = root.getChildAt(i);
              for(Class clazz:classToEnable){
                  if (clazz.isAssignableFrom(child.getClass())){
                      child.setEnabled(enable);
                      break;
                  }
              }

              // Child groups are searched whether or not they matched themselves.
              if (child instanceof ViewGroup){
                  enableUI((ViewGroup)child, enable,classToEnable);
              }
          }
      }
  }
}
