/*
 * Returns the first device setting whose inclusive API range holds the running SDK level, so array
 * order sets priority. A null array or no match gives a default DeviceSetting. Example: on level
 * 23, a profile spanning 21 to 25 is chosen.
 */
package app.camera;

import android.os.Build;

import sdk.core.camera.device.DeviceSetting;

public class ProfileSelector
{
	// 根据系统API版本，选取最合适的配置文件
	public static DeviceSetting selectProfile( DeviceSetting[] profiles )
	{
		DeviceSetting profile = null;

		if( null != profiles )
		{
			// 判断系统类型
			int sysTyp = Integer.parseInt( Build.VERSION.SDK );

			for( DeviceSetting tmp : profiles )
			{
				int minApi = tmp.getMinApiLevel();
				int maxApi = tmp.getMaxApiLevel();
				if( sysTyp >= minApi && sysTyp <= maxApi )
				{
					profile = tmp;
					break;
				}
			}
		}

		// 如果匹配的配置文件为空，返回通用配置文件
		if( null == profile )
		{
			profile = new DeviceSetting();
		}

		// 返回最合适配置文件
		return profile;
	}
}
