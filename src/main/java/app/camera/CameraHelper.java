/*
 * Picks camera preview and picture sizes from a supported-size list and finds the front camera
 * index. Both selectors first sort the caller's list in place by ascending width with
 * SizeComparator. They then take the first acceptable entry, so the narrowest match wins. Preview
 * selection also requires the aspect ratio to match within matchesAspectRatio's tolerance, and
 * falls back to the widest size when nothing matches.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Build;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.log2.HdLog;

public class CameraHelper
{
	// ----------------------------------------------------------
	// 单例
	// ----------------------------------------------------------

	private CameraHelper()
	{
	}
	private static CameraHelper instance = null;
	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls share one
	 * object.
	 */
	public static synchronized CameraHelper getInstance()
	{
		if( null == instance )
		{
			instance = new CameraHelper();
		}
		return instance;
	}

	private SizeComparator sizeComparator = new SizeComparator();

	// ----------------------------------------------------------
	// 选择预览尺寸
	// ----------------------------------------------------------

	public Camera.Size selectPreviewSize( List< Camera.Size > sizes,
										  float srcRatio,
										  int minWidth )
	{
		// 无效性检查
		if( null == sizes )
		{
			return null;
		}

		// 选择尺寸宽大于等于minWidth且比例匹配的最小可用预览尺寸
		int index = 0;
		// Sorting changes the list passed in; after it, index counts the entries skipped before a
		// match.
		Collections.sort( sizes, sizeComparator );
		for( Camera.Size tmp : sizes )
		{
			if( tmp.width >= minWidth )
			{
				if( matchesAspectRatio( tmp, srcRatio ) )
				{
					HdLog.info( "PreviewSize:w = " + tmp.width + "h = " + tmp.height );
					break;
				}
			}
			index++;
		}

		// 如果没有满足尺寸，则选择最大可用预览尺寸
		if( index == sizes.size() )
		{
			// No entry qualified, so the last and widest size is taken. Example: minWidth 4000 on
			// a list whose widest size is 1920 returns the 1920 entry.
			index = sizes.size() - 1;
		}

		// 输出
		return sizes.get( index );
	}

	// ----------------------------------------------------------
	// 选择照片尺寸
	// ----------------------------------------------------------

	public Camera.Size selectPictureSize( List< Camera.Size > sizes,
										  int minWidth, int minHeight )
	{
		// 无效性检查
		if( null == sizes )
		{
			return null;
		}

		// 选择大于等于minWidth的最小尺寸
		Camera.Size size = null;
		Collections.sort( sizes, sizeComparator );

		for( Camera.Size tmp : sizes )
		{
			// Both dimensions must reach the minimums; if no entry qualifies, size stays null.
			if( tmp.width >= minWidth
				&& tmp.height >= minHeight )
			{
				size = tmp;
				HdLog.info( "PreviewSize:w = " + tmp.width + "h = " + tmp.height );
				break;
			}
		}
		return size;
	}

	// ----------------------------------------------------------
	// 比较尺寸
	// ----------------------------------------------------------

	public class SizeComparator implements Comparator< Camera.Size >
	{
		@Override
		public int compare( Camera.Size lhs, Camera.Size rhs )
		{
			int w_l = lhs.width;
			int w_r = rhs.width;
			// Only width is compared, so sizes of equal width tie and keep their prior order,
			// since Collections.sort is stable.
			if( w_l == w_r )
			{
				return 0;
			}
			if( w_l > w_r )
			{
				return 1;
			}
			return -1;
		}
	}

	// ----------------------------------------------------------
	// 匹配尺寸比例
	// ----------------------------------------------------------

	public boolean matchesAspectRatio( Camera.Size size, float srcRatio )
	{
		// The 1.0f factor forces float division. Example: 640x480 gives 1.333, within 0.03 of a
		// 1.333 target, while 1280x720 gives 1.778 and fails.
		return Math.abs( 1.0f * size.width / size.height - srcRatio ) <= 0.03;
	}

	// ----------------------------------------------------------
	// 查找前置相机索引
	// ----------------------------------------------------------

	private static int findFrontCameraId()
	{
		int cameraId = -1;

		// Search for the front facing camera
		int numberOfCameras;
		try
		{
			// Camera.getNumberOfCameras exists from API level 9, so older levels report no cameras
			// and the method returns -1.
			if( Integer.parseInt( Build.VERSION.SDK ) > 8 )
			{
				numberOfCameras = Camera.getNumberOfCameras();
			}
			else
			{
				numberOfCameras = 0;
			}
		}
		catch( Throwable e )
		{
			HdLog.errorTagged( "face", e.toString() );
			numberOfCameras = 0;
		}

		// Returns the first front-facing index; a camera whose info cannot be read is skipped, and
		// -1 remains when none is found.
		for( int i = 0; i < numberOfCameras; i++ )
		{
			try
			{
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo( i, info );
				if( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )
				{
					cameraId = i;
					break;
				}
			}
			catch( Throwable ex )
			{
			}
		}
		return cameraId;
	}

	// ----------------------------------------------------------
	// 公共接口
	// ----------------------------------------------------------

	public static int getFrontCameraId()
	{
		return findFrontCameraId();
	}
}
