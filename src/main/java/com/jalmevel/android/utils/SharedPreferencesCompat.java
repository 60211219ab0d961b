package com.jalmevel.android.utils;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPreferencesCompat
{
   /**
    * Looked up once when the class loads. It is null when Editor has no apply(), which leaves
    * every call on commit().
    */
   private static final Method sApplyMethod = findApplyMethod();

   private static Method findApplyMethod()
   {
      Method method = null;

      try
      {
         Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
         method = cls.getMethod("apply");
      }
      catch (NoSuchMethodException e)
      {
         // Editor.apply() not available; commit() is used instead.
      }

      return method;
   }

   /**
    * Persist asynchronously, if there is a means do so, otherwise it's synchronous.
    */
   public static void apply(SharedPreferences.Editor editor)
   {
      if (sApplyMethod != null)
      {
         Method method = sApplyMethod;

         try
         {
            method.invoke(editor);
            return;
         }
         catch (InvocationTargetException unused)
         {
            // fall through
         }
         catch (IllegalAccessException unused)
         {
            // fall through
         }
      }
      // Reached when apply() is absent or invoking it threw, so the edits are still written,
      // synchronously.
      editor.commit();
   }
}
