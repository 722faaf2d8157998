/*
 * Wraps a spinner whose first entry is always "All", followed by the types passed to setup, and
 * reports the chosen entry as a string, with "All" reported as null. setup must run before
 * selectItem, which searches the stored items list.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SpinnerWrapperView extends FrameLayout
{

	private SelectionListener listener;
	/**
	 * The entries shown in the spinner, with "All" first; built by setup.
	 */
	private List<Object> items;

	@BindView(R.id.spinner)
	AppCompatSpinner spinner;

	public SpinnerWrapperView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.spinner_wrapper_view, this);
		ButterKnife.bind(this);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				notifySelection(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
	}

	private void notifySelection(int position)
	{
		if (listener != null)
		{
			// Example: with items [All, Fire, Ice], position 0 reports null and position 2 reports
			// "Ice".
			String selection = spinner.getItemAtPosition(position).equals("All") ? null : spinner.getItemAtPosition(position).toString();
			listener.onItemChosen(selection);
		}
	}

	public void selectItem(String item)
	{
		// Example: with items [All, Fire, Ice], "Ice" gives position 2, while an unknown name such
		// as "Water" gives -1 and falls back to 0, the "All" entry.
		int positionNumber = items.indexOf(item);
		if(positionNumber==-1)
		{
			positionNumber = 0;
		}
		spinner.setSelection(positionNumber);
	}

	public void notifyCurrentSelection()
	{
		// Lets a caller re-send the current selection, for example after the listener was set.
		notifySelection(spinner.getSelectedItemPosition());
	}

	public String getSelectedItem()
	{
		int position = spinner.getSelectedItemPosition();
		return spinner.getItemAtPosition(position).equals("All") ? null : spinner.getItemAtPosition(position).toString();
	}

	public void setListener(SelectionListener listener)
	{
		this.listener = listener;
	}

	public void setup(List<?> spinnerTypes)
	{

		items = new ArrayList<>();
		items.add("All");
		// A null list still yields a spinner holding only "All".
		if(spinnerTypes!=null)
		{
			items.addAll(spinnerTypes);
		}

		ArrayAdapter adapter = UiUtils.createListAdapter(getContext(), items);

		spinner.setAdapter(adapter);
	}

	public interface SelectionListener
	{
		void onItemChosen(String item);
	}
}
