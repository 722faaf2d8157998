/*
 * Holds what CacheLoader needs for one table: the model class, the Gson list type, the asset file
 * prefix, the stored-version property and the target version.
 */
package app.dbupdate

import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty
import com.raizlabs.android.dbflow.structure.BaseModel
import java.lang.reflect.Type

class UpdateInfo<T : BaseModel>(val tableClass: Class<T>,
                                val listType: Type,
                                val filePrefix: String,
                                val versionProperty: IntegerPreferencesProperty,
                                val version: Int)
