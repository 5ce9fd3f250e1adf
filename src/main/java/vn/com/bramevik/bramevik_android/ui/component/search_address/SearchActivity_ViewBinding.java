/*
 * Connects SearchActivity's fields and its search button to the views of its layout. The title,
 * search field and list are looked up as optional, so a missing id leaves that field null. The
 * search button is required, so a missing id throws. Its clicks go through a debouncing listener
 * to onClick.
 */
package vn.com.bramevik.bramevik_android.ui.component.search_address;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View btnSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is used as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookup: a layout without this id sets the field to null instead of throwing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findOptionalViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.lvAddress = Utils.findOptionalViewAsType(source, R.id.lvAddress, "field 'lvAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    btnSearchView = view;
    // The debouncing listener drops clicks that come too soon after a previous one, so a quick
    // double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtSearch = null;
    target.lvAddress = null;

    // The listener is removed so the button no longer holds the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
