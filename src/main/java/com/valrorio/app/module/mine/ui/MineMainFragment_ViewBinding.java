/*
 * Connects MineMainFragment's clickable views to its handlers. The constructor looks up fifteen
 * views in the inflated layout and keeps each in its own field. It gives each view a debounced
 * listener: the become-adviser button calls tobeAdviser, and the other fourteen call
 * onOptionClicked. unbind reverses this by removing every listener and dropping the view and
 * fragment references, and may succeed only once per binding.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class MineMainFragment_ViewBinding<T extends MineMainFragment> implements Unbinder {
  /**
   * Fragment that receives the click calls; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each view field keeps one bound view so that unbind can later remove its listener.
   */
  private View view2131493720;

  private View view2131493716;

  private View view2131493718;

  private View view2131493717;

  private View view2131493726;

  private View view2131493727;

  private View view2131493728;

  private View view2131493729;

  private View view2131493730;

  private View view2131493732;

  private View view2131493733;

  private View view2131493735;

  private View view2131493737;

  private View view2131493739;

  private View view2131493738;

  /**
   * Must run on the UI thread, after the layout passed as source has been inflated.
   */
  @UiThread
  public MineMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // handler in that error. A debounced listener ignores a rapid second click, on this or any
    // other debounced view, until the main thread has processed the first, so a double tap cannot
    // open two pages.
    view = Utils.findRequiredView(source, R.id.mine_btn_tobe_adviser, "method 'tobeAdviser'");
    view2131493720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobeAdviser();
      }
    });
    // Each remaining view passes itself to onOptionClicked, which switches on its id, so the order
    // of binding here does not change behaviour.
    view = Utils.findRequiredView(source, R.id.mine_btn_edit, "method 'onOptionClicked'");
    view2131493716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; its id selects the branch in onOptionClicked.
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn_more, "method 'onOptionClicked'");
    view2131493718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn_sn, "method 'onOptionClicked'");
    view2131493717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_home, "method 'onOptionClicked'");
    view2131493726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_coin, "method 'onOptionClicked'");
    view2131493727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_collection, "method 'onOptionClicked'");
    view2131493728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_question, "method 'onOptionClicked'");
    view2131493729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_listen, "method 'onOptionClicked'");
    view2131493730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_answer, "method 'onOptionClicked'");
    view2131493732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_counselor, "method 'onOptionClicked'");
    view2131493733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_date, "method 'onOptionClicked'");
    view2131493735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_bind, "method 'onOptionClicked'");
    view2131493737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_setup, "method 'onOptionClicked'");
    view2131493739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_option_feedback, "method 'onOptionClicked'");
    view2131493738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener breaks the link from the view back to this binding and the fragment;
    // nulling the field drops the view reference.
    view2131493720.setOnClickListener(null);
    view2131493720 = null;
    view2131493716.setOnClickListener(null);
    view2131493716 = null;
    view2131493718.setOnClickListener(null);
    view2131493718 = null;
    view2131493717.setOnClickListener(null);
    view2131493717 = null;
    view2131493726.setOnClickListener(null);
    view2131493726 = null;
    view2131493727.setOnClickListener(null);
    view2131493727 = null;
    view2131493728.setOnClickListener(null);
    view2131493728 = null;
    view2131493729.setOnClickListener(null);
    view2131493729 = null;
    view2131493730.setOnClickListener(null);
    view2131493730 = null;
    view2131493732.setOnClickListener(null);
    view2131493732 = null;
    view2131493733.setOnClickListener(null);
    view2131493733 = null;
    view2131493735.setOnClickListener(null);
    view2131493735 = null;
    view2131493737.setOnClickListener(null);
    view2131493737 = null;
    view2131493739.setOnClickListener(null);
    view2131493739 = null;
    view2131493738.setOnClickListener(null);
    view2131493738 = null;

    // Cleared last, marking this binding as unbound.
    this.target = null;
  }
}
