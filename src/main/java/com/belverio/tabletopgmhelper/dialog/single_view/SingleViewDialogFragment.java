/*
 * Dialog that shows one rules view inside containerLayout. Its arguments name either a ViewType
 * with an object id, which is resolved from the database, or a ParcelViewType with a wrapped
 * object. newInstance only writes the parcel form.
 */
package com.belverio.tabletopgmhelper.dialog.single_view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.DismissibleDialogFragment;

public class SingleViewDialogFragment extends DismissibleDialogFragment {

	@BindView(R.id.containerLayout)
	ViewGroup containerLayout;

	/**
	 * view_type wins if both keys are present. A name that matches no constant makes valueOf throw
	 * IllegalArgumentException. No arguments, or neither key, yields null.
	 */
	private View createContentView() {
		if (getArguments() == null) {
			return null;
		}
		if (getArguments().containsKey("view_type")) {
			return ViewType.valueOf(getArguments().getString("view_type")).createView(getContext(), getArguments().getString("OBJECT_ID"), getChildFragmentManager());
		} else if(getArguments().containsKey("parcel_view_type")) {
			return ParcelViewType.valueOf(getArguments().getString("parcel_view_type")).createView(getContext(), getArguments().getParcelable("parceled_object"), getChildFragmentManager());
		}
		return null;
	}

	public static SingleViewDialogFragment newInstance(Parcelable object, ParcelViewType viewType) {
		SingleViewDialogFragment svd = new SingleViewDialogFragment();
		Bundle b = new Bundle();
		b.putParcelable("parceled_object", object);
		b.putString("parcel_view_type", viewType.name());
		svd.setArguments(b);
		return svd;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Content is built after the superclass creates the root view; a null result leaves the
		// container empty.
		View contentView = createContentView();
		if (contentView != null) {
			containerLayout.addView(contentView);
		}
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_single_view;
	}
}
