/*
 * Feeds a gallery of dashboard tiles whose titles, subtitles and icons come from parallel resource
 * arrays indexed by position. getView reuses or inflates a row and sets its text directly. For the
 * icon it either takes the IconLoader's cached drawable or queues an IconRequest for the loader's
 * background thread, whose result returns through an ImageViewDrawableCallback. The position
 * stored as the thumbnail's tag lets a late result find its row, or be dropped once the row shows
 * another position. recycle and reloadIcons let the owning screen release and rebuild the icon
 * resources.
 */
package com.mivorio.dev405493.app541470;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardGalleryAdapter extends BaseAdapter
{
	/**
	 * Safe to report true because getItemId returns the position itself, so an id never changes
	 * for a given row.
	 */
	private static final boolean STABLE_IDS = true;

	/**
	 * These ids are protected and non-final, so a subclass can point createView at a different
	 * layout and views after the constructor sets them.
	 */
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	protected int rowLayoutId;
	protected final LayoutInflater inflater;
	private final Context context;
	private final boolean showSubtitles;
	private int defaultColor = Color.TRANSPARENT;
	private TypedArray iconArray = null;

	private String[] subtitles;
	private String[] titles;
	private IconLoader iconLoader = null;

	private Bitmap placeholderBitmap = null;

	/**
	 * The views of one tile, looked up once when the row is created.
	 */
	static final class ViewHolder
	{
		TextView title;
		TextView subtitle;
		ImageView thumbnail;
	}

	public View createView(ViewGroup parent)
	{
		View result;
		// Inflated against parent without attaching, so the parent's layout params apply while the
		// adapter view adds the row itself.
		result = inflater.inflate(this.rowLayoutId, parent, false);
		if (null != result)
		{
			final ViewHolder vh = new ViewHolder();
			vh.title = (TextView) result.findViewById(this.titleId);
			vh.subtitle = (TextView) result.findViewById(this.subtitleId);
			vh.thumbnail = (ImageView) result.findViewById(this.thumbnailId);
			// getView reads this holder back from the tag. A recycled view without one gets no
			// binding at all.
			result.setTag(vh);
		}
		return result;
	}

	public final void recycle()
	{
		if (this.iconArray != null)
		{
			this.iconArray.recycle();
		}

		if (this.iconLoader != null)
		{
			this.iconLoader.recycleIcons();
		}
	}

	/**
	 * Rebuilds the icon typed array through IconLoader.reloadIcons. Nothing happens without a
	 * context or a loader.
	 */
	public final void reloadIcons(Context activityContext)
	{
		if (activityContext != null && this.iconLoader != null)
		{
			Resources res = activityContext.getResources();
			if (res != null)
			{
				this.iconLoader.reloadIcons(res);
			}
		}
	}

	@Override
	public int getCount()
	{
		// titles sets the row count, so subtitles must have at least as many entries, because
		// getView indexes it with the same position.
		return titles.length;
	}

	@Override
	public boolean hasStableIds()
	{
		return STABLE_IDS;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public DashboardGalleryAdapter(Context c)
	{
		this.context = c;
		inflater = LayoutInflater.from(this.context);

		this.rowLayoutId = R.layout.mivorio_dashboard_gallery_row;
		this.thumbnailId = R.id.dashboard_thumbnail;
		this.titleId = R.id.dashboard_title;
		this.subtitleId = R.id.dashboard_subtitle;
		this.showSubtitles = true;

		Resources resources = this.context.getResources();
		if (null != resources)
		{
			// The titles, subtitles and icons arrays are parallel: entry i of each describes tile
			// i.
			titles = resources.getStringArray(R.array.activity_000_titles);
			subtitles = resources.getStringArray(R.array.activity_000_subtitles);
			this.iconLoader = new IconLoader(new LruIconCache(c), c);

			try
			{
				defaultColor = resources.getColor(R.color.secondary_color);
				// Returning here skips the assignment below. That assignment runs only when
				// resources is null or the color lookup throws.
				return;
			}
			catch (Resources.NotFoundException exc)
			{
			}
		}
		// fallback when the secondary color is unavailable
		defaultColor = Color.rgb(0, 132, 193);
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View result = convertView;
		if (null == result)
		{
			result = createView(parent);
		}

		if (result != null)
		{
			ViewHolder vh = (ViewHolder) result.getTag();
			if (null != vh)
			{
				if (null != vh.thumbnail)
				{
					ImageViewDrawableCallback callback = new ImageViewDrawableCallback(vh.thumbnail, position);
					// The callback compares this tag with its own position. A row reused for
					// another position has a different tag, so the stale icon is ignored.
					vh.thumbnail.setTag(position);
					final IconLoader loader = this.iconLoader;
					Drawable image = null;
					if (loader.cache.contains(position))
					{
						image = loader.cache.get(position);
					}
					if (image == null)
					{
						// not cached yet: queue a request for the background loader thread
						final IconRequest request = new IconRequest(loader);
						request.resourceId = position;
						request.callback = callback;
						// The lock is the one the loader runnable holds when it finds the queue
						// empty and leaves a fresh thread. This keeps an add from slipping between
						// that check and the thread's exit.
						synchronized (loader.pendingRequests)
						{
							loader.pendingRequests.add(request);
							// A NEW thread is started, and a TERMINATED one is replaced. A running
							// thread will reach the new request in its own loop.
							if (loader.loaderThread.getState() == Thread.State.NEW)
							{
								loader.loaderThread.start();
							}
							else if (loader.loaderThread.getState() == Thread.State.TERMINATED)
							{
								loader.loaderThread = new Thread(loader.loaderRunnable);
								loader.loaderThread.start();
							}
						}
					}
					if (image != null)
					{
						vh.thumbnail.setImageDrawable(image);
						// Clearing the tag makes any delivery still queued for this view fail the
						// callback's tag check.
						vh.thumbnail.setTag(null);
					}
					else
					{
						// Blanks the image left from a previous position while the real icon
						// loads.
						vh.thumbnail.setImageBitmap(null);
					}
				}

				if (null != vh.subtitle)
				{
					String subtitle = subtitles[position];
					vh.subtitle.setText(subtitle);
					// An empty subtitle, or showSubtitles being false, collapses the line with
					// GONE so it takes no space.
					if (showSubtitles && !subtitle.equals(""))
					{
						vh.subtitle.setVisibility(View.VISIBLE);
					}
					else
					{
						vh.subtitle.setVisibility(View.GONE);
					}
				}

				if (null != vh.title)
				{
					vh.title.setText(titles[position]);
				}
			}
		}

		return result;
	}
}
