/*
 * Type adapter that writes a BitSet as an array of 1 and 0 values and reads such an array back,
 * setting bit i whenever the element at position i is nonzero or true.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.BitSet;

/**
 * Adapter for java.util.BitSet
 */
public final class BitSetTypeAdapter extends zI
{
	@Override
	public void a(xK out, Object src) throws IOException
	{
		BitSet bitSet = (BitSet) src;
		out.n();
		// length() stops after the highest set bit, so trailing zeros are dropped: bits {0, 2}
		// write 1, 0, 1, and an empty set writes no elements.
		int length = bitSet.length();
		for (int i = 0; i < length; i++)
		{
			int value = bitSet.get(i) ? 1 : 0;
			out.f((long) value);
		}
		out.p();
	}

	@Override
	public Object a(vK in)
	{
		BitSet bitset = new BitSet();
		in.m();
		int i = 0;
		wK tokenType = in.E();
		while (tokenType != wK.END_ARRAY)
		{
			boolean set;
			// Ordinal 5 reads a string that must parse as an int, 6 a value that counts when
			// nonzero, 7 a boolean; any other kind throws, and i advances for zeros too.
			switch (tokenType.ordinal())
			{
				case 5:
				{
					String stringValue = in.C();
					int intValue;
					try
					{
						intValue = Integer.parseInt(stringValue);
					}
					catch (NumberFormatException e)
					{
						throw new JsonSyntaxException("Error: Expecting: bitset number value (1, 0), Found: " + stringValue);
					}
					set = intValue != 0;
					break;
				}
				case 6:
					set = in.y() != 0;
					break;
				case 7:
					set = in.w();
					break;
				default:
					throw new JsonSyntaxException("Invalid bitset value type: " + tokenType);
			}
			if (set)
			{
				bitset.set(i);
			}
			i++;
			tokenType = in.E();
		}
		in.q();
		return bitset;
	}
}
