/*
 * Builds the dashboard grid from DashboardGalleryAdapter and turns a tap on a tile into a launch
 * through ActivityLauncher. The tile's position picks both its title and the class to open.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: a grid of dashboard tiles, each of which opens its page.
 */
public class DashboardActivity extends SherlockActivity implements ClassNameProvider, AdapterView.OnItemClickListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		final GridView grid = (GridView) findViewById(R.id.dashboard_grid);
		grid.setAdapter(new DashboardGalleryAdapter(this));
		grid.setOnItemClickListener(this);
	}

	@Override
	public String[] getClassNamesArray(Context context)
	{
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Titles and class names are parallel arrays indexed by grid position, so position 2 takes
		// the third entry of each. A position past the end of either array throws
		// ArrayIndexOutOfBoundsException.
		final String title = getResources().getStringArray(R.array.activity_000_titles)[position];
		ActivityLauncher.launchActivity(this, getClassNamesArray(this)[position], title);
	}
}
