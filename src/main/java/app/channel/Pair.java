/*
 * Immutable holder of two values, built through create. Only the first value has a getter, while
 * equality and hashing cover both values with null-safe comparisons.
 */
package app.channel;

public final class Pair<A, B>
{
	private final A first;
	private final B second;

	private Pair( A a, B b )
	{
		this.first = a;
		this.second = b;
	}

	public static < A, B > Pair< A, B > create( A a, B b )
	{
		return new Pair< A, B >( a, b );
	}


	public A getFirst()
	{
		return first;
	}


	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Combines the two hashes with multiplier 31 and counts null as 0. Example: hashes 2 and 3
		// give (31 + 2) * 31 + 3 = 1026.
		result = prime * result + ( ( first == null ) ? 0 : first.hashCode() );
		result = prime * result + ( ( second == null ) ? 0 : second.hashCode() );
		return result;
	}

	@Override
	@SuppressWarnings( "rawtypes")
	public boolean equals( Object obj )
	{
		if( this == obj )
			return true;
		if( obj == null )
			return false;
		// Compares exact classes, so a Pair never equals an object of another class even with
		// equal fields.
		if( getClass() != obj.getClass() )
			return false;

		Pair that = (Pair) obj;
		// Two null fields count as equal; otherwise the field's own equals decides.
		if( first == null )
		{
			if( that.first != null )
				return false;
		}
		else if( !first.equals( that.first ) )
			return false;
		if( second == null )
		{
			if( that.second != null )
				return false;
		}
		else if( !second.equals( that.second ) )
			return false;
		return true;
	}
}
