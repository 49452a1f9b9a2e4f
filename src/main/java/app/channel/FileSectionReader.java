/*
 * Reads numbered data sections out of an APK file and returns them as byte arrays or UTF-8
 * strings. readSections finds an end record through SigningBlockReader and parses it into a map
 * from id to buffer. The public readers look up the requested ids in that map and keep the order
 * of the ids array. A read or parse failure yields null rather than an exception.
 */
package app.channel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 提取指定块数据，利于外部使用
 * 
 */
public final class FileSectionReader
{
	private static Map< Integer, ByteBuffer > readSections( File apk )
	{
		Map< Integer, ByteBuffer > sections = null;
		RandomAccessFile apkRaf = null;
		FileChannel apkFc = null;
		try
		{
			apkRaf = new RandomAccessFile( apk, "r" );
			apkFc = apkRaf.getChannel();
			Pair< ByteBuffer, Long > p = SigningBlockReader.findEndRecord( apkFc );
			ByteBuffer endb = p.getFirst();
			sections = SigningBlockReader.parseSections( endb );
		}
		catch( IOException e )
		{
		}
		catch( ChannelException e )
		{
		}
		finally
		{
			// Runs on success and failure alike, closing the channel before the file.
			collect( apkFc, apkRaf );
		}
		return sections;
	}

	public static String[] readStrings( File apk, int[] ids )
	{
		byte[][] bs = readSectionBytes( apk, ids );
		if( bs == null )
		{
			return null;
		}
		String[] ss = new String[ ids.length ];
		try
		{
			for( int i = 0; i < ids.length; i++ )
			{
				// A missing section becomes an empty string, so the result has one entry per id.
				if( bs[ i ] != null )
					ss[ i ] = new String( bs[ i ], "UTF-8" );
				else
					ss[ i ] = "";
			}
		}
		catch( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}

		return ss;
	}

	public static byte[][] readSectionBytes( File apk, int[] ids )
	{
		Map< Integer, ByteBuffer > ss = readSections( apk );
		byte[][] ss_b = null;
		// A null map or an empty ids array gives null; an id with no section leaves a null slot.
		if( ss != null && ids.length > 0 )
		{
			ss_b = new byte[ ids.length ][];
			for( int i = 0; i < ids.length; i++ )
			{
				ByteBuffer sb = ss.get( ids[ i ] );
				if( sb != null )
				{
					ss_b[ i ] = toByteArray( sb );
				}
			}
		}
		return ss_b;
	}

	private static byte[] toByteArray( ByteBuffer sb )
	{
		byte[] b = sb.array();
		// Copies from position to limit of the backing array, shifted by arrayOffset, so the
		// buffer must be array-backed. Example: offset 10, position 4 and limit 12 copy backing
		// indices 14 to 21, which is eight bytes.
		byte[] new_b = Arrays.copyOfRange( b, sb.arrayOffset() + sb.position(), sb.arrayOffset()
				+ sb.limit() );
		return new_b;
	}

	private static void collect( FileChannel fc, RandomAccessFile raf )
	{
		try
		{
			if( fc != null )
				fc.close();
		}
		catch( IOException e )
		{
		}
		// Tried even when closing the channel failed, so the file is still released.
		try
		{
			if( raf != null )
				raf.close();
		}
		catch( IOException e )
		{
		}
	}
}
