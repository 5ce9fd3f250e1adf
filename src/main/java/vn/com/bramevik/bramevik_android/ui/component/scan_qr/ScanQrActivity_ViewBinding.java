/*
 * Looks up the activity's views by id, stores them in its fields and routes clicks on btnCodeIntro
 * to onClick; unbind reverses all of it. The binding keeps the target so unbind can clear the same
 * fields it set.
 */
package vn.com.bramevik.bramevik_android.ui.component.scan_qr;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class ScanQrActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanQrActivity target;

  private View btnCodeIntroView;

  public ScanQrActivity_ViewBinding(ScanQrActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScanQrActivity_ViewBinding(final ScanQrActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the id is absent from the layout, while
    // btnCodeIntro is required and makes binding fail if missing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBackHome = Utils.findOptionalViewAsType(source, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCodeIntro, "method 'onClick'");
    target.btnCodeIntro = Utils.castView(view, R.id.btnCodeIntro, "field 'btnCodeIntro'", Button.class);
    btnCodeIntroView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap opens one referral dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scannerView = Utils.findOptionalViewAsType(source, R.id.scannerView, "field 'scannerView'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    ScanQrActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBackHome = null;
    target.btnCodeIntro = null;
    target.scannerView = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    btnCodeIntroView.setOnClickListener(null);
    btnCodeIntroView = null;

    super.unbind();
  }
}
