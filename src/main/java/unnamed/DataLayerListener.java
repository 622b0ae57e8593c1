/*
 * Data layer listener that forwards pushed events: when the pushed map holds a non-null "event"
 * value, its toString form goes to onEvent of every ContainerEventTarget in the tag manager's f
 * map; other pushes are ignored.
 */
package unnamed;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Map;

public final class DataLayerListener implements DataLayer.b
{
	public final TagManager tagManager;

	public DataLayerListener(TagManager tagManager)
	{
		this.tagManager = tagManager;
	}

	@Override
	public final void a(Map<String, Object> pushedData)
	{
		Object eventName = pushedData.get("event");
		if (eventName != null)
		{
			TagManager manager = this.tagManager;
			String event = eventName.toString();
			for (ContainerEventTarget target : manager.f.values())
				target.onEvent(event);
		}
	}
}
