/*
 * Gson factory that supplies a SqlTimeAdapter only for exactly java.sql.Time and returns null for
 * all other types.
 */
package unnamed;

import java.sql.Time;

public final class SqlTimeTypeAdapterFactory implements TypeAdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		return type.rawType == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter()
			: null;
	}
}
