/*
 * Routes a WebView's JavaScript alert, confirm and prompt calls into native AlertDialogs built on
 * the host Activity, and passes the other WebChromeClient callbacks to the default implementation.
 * Every method first asks the Robust PatchProxy whether a hot patch handles it; when the result
 * reports isSupported, the patch's result is returned and the body is skipped. The three dialog
 * handlers share one shape: log the message, cancel the JsResult if the Activity is finishing,
 * otherwise show a non-cancelable dialog whose key events are swallowed, and return true so
 * WebView shows no dialog of its own. The page's script waits until its JsResult is confirmed or
 * cancelled.
 */
package com.q1.sdk.pay.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class PayWebChromeClient extends WebChromeClient {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Serves both as the dialog context and as the source of the finishing check; it is held for the
   * client's whole lifetime.
   */
  private final Activity activity;

  public PayWebChromeClient(Activity activity) {
    this.activity = activity;
  }

  /**
   * Guards dialog creation, since showing an AlertDialog on a finishing Activity's window can
   * throw a BadTokenException; callers cancel the JS result instead.
   */
  private boolean isActivityFinishing() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 394, new Class[0], Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    return this.activity.isFinishing();
  }

  /**
   * Like the other pass-through callbacks, this only gives a patch the chance to take over and
   * otherwise keeps the default behaviour.
   */
  @Override public void onCloseWindow(WebView webView) {
    if (PatchProxy.proxy(new Object[]{webView},this, changeQuickRedirect, false, 384, new Class[]{WebView.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCloseWindow(webView);
  }

  @Override public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // The two booleans travel in the Object array boxed as Byte 1 or 0, while the Class array
    // still declares them as Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, new Byte(isDialog ? (byte) 1 : (byte) 0),new Byte(isUserGesture ? (byte) 1 : (byte) 0),resultMsg},this, changeQuickRedirect, false, 385, new Class[]{WebView.class, Boolean.TYPE, Boolean.TYPE, Message.class}, Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
  }

  @Override public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView,url,message,jsResult},this, changeQuickRedirect, false, 386, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    Q1LogUtils.d(Q1Tag.Q1_PAY, "onJsAlert: " + message);
    // No dialog on a finishing Activity, but the result is still cancelled so the waiting script
    // is released.
    if (isActivityFinishing()) {
      jsResult.cancel();
      return true;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示")
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null);
    // swallow all key events so the dialog can only be closed by its button
    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override // android.content.DialogInterface.OnKeyListener
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
      }
    });
    // With the key listener above, back presses and outside taps cannot close the dialog, so OK is
    // the only way out.
    builder.setCancelable(false);
    builder.create().show();
    // The result is confirmed right after show(), so the script resumes without waiting for OK
    // while the dialog stays on screen.
    jsResult.confirm();
    return true;
  }

  @Override public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView,url,message,jsResult},this, changeQuickRedirect, false, 387, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    return super.onJsBeforeUnload(webView, url, message, jsResult);
  }

  /**
   * OK maps to confirm() and Cancel to cancel(), so the page's confirm() returns true or false
   * respectively.
   */
  @Override public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView,url,message,result},this, changeQuickRedirect, false, 388, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    Q1LogUtils.d(Q1Tag.Q1_PAY, "onJsConfirm: " + message);
    if (isActivityFinishing()) {
      result.cancel();
      return true;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示")
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          // Each anonymous listener has its own hook field, so every click or cancel callback can
          // be patched on its own.
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override // android.content.DialogInterface.OnClickListener
          public void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.proxy(new Object[]{dialogInterface,new Integer(which)},this, changeQuickRedirect, false, 396, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
              return;
            }
            result.confirm();
          }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override // android.content.DialogInterface.OnClickListener
          public void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.proxy(new Object[]{dialogInterface,new Integer(which)},this, changeQuickRedirect, false, 395, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
              return;
            }
            result.cancel();
          }
        });
    // A cancel of the dialog is mapped to result.cancel(), the same outcome as the Cancel button.
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override // android.content.DialogInterface.OnCancelListener
      public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface},this, changeQuickRedirect, false, 397, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
          return;
        }
        result.cancel();
      }
    });
    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override // android.content.DialogInterface.OnKeyListener
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
      }
    });
    // As in onJsAlert, non-cancelable plus swallowed keys leave the buttons as the way to close
    // it.
    builder.setCancelable(false);
    builder.create().show();
    return true;
  }

  /**
   * Collects a line of text: the value of OK becomes the return value of prompt(), and Cancel
   * makes prompt() return null.
   */
  @Override public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView,url,message,defaultValue,result},this, changeQuickRedirect, false, 389, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    Q1LogUtils.d(Q1Tag.Q1_PAY, "onJsPrompt: " + message);
    if (isActivityFinishing()) {
      result.cancel();
      return true;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示").setMessage(message);
    // Declared final so the OK listener can read its text when the button is clicked.
    final EditText editText = new EditText(this.activity);
    editText.setSingleLine();
    editText.setText(defaultValue);
    builder.setView(editText)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override // android.content.DialogInterface.OnClickListener
          public void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.proxy(new Object[]{dialogInterface,new Integer(which)},this, changeQuickRedirect, false, 399, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
              return;
            }
            // The text is read at click time, so any edits the user made to the preset
            // defaultValue are what the page receives.
            result.confirm(editText.getText().toString());
          }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override // android.content.DialogInterface.OnClickListener
          public void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.proxy(new Object[]{dialogInterface,new Integer(which)},this, changeQuickRedirect, false, 398, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
              return;
            }
            result.cancel();
          }
        });
    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override // android.content.DialogInterface.OnKeyListener
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
      }
    });
    builder.setCancelable(false);
    builder.create().show();
    return true;
  }

  /**
   * Progress, icon, title and focus callbacks only check for a patch and then fall back to the
   * default behaviour.
   */
  @Override public void onProgressChanged(WebView webView, int newProgress) {
    if (PatchProxy.proxy(new Object[]{webView,new Integer(newProgress)},this, changeQuickRedirect, false, 390, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    super.onProgressChanged(webView, newProgress);
  }

  @Override public void onReceivedIcon(WebView webView, Bitmap bitmap) {
    if (PatchProxy.proxy(new Object[]{webView,bitmap},this, changeQuickRedirect, false, 391, new Class[]{WebView.class, Bitmap.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onReceivedIcon(webView, bitmap);
  }

  @Override public void onReceivedTitle(WebView webView, String title) {
    if (PatchProxy.proxy(new Object[]{webView,title},this, changeQuickRedirect, false, 392, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onReceivedTitle(webView, title);
  }

  @Override public void onRequestFocus(WebView webView) {
    if (PatchProxy.proxy(new Object[]{webView},this, changeQuickRedirect, false, 393, new Class[]{WebView.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onRequestFocus(webView);
  }
}
