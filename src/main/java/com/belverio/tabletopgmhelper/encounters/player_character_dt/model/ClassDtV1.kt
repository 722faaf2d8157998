/*
 * Holds one character class's statistics and descriptive text as a DBFlow model that can also
 * travel through Android Parcels. Fields are written in declaration order, and CREATOR reads them
 * back positionally into the constructor, so the two lists must change together. The companion
 * compiles the pattern that pulls chooseable skills out of the description and queries the table
 * for all classes and their names.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model

import android.os.Parcel
import android.os.Parcelable
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.regex.Pattern

class ClassDtV1(
        var name: String = "",
        var segments: Int = 0,
        var limitedModCap: Int = 0,
        var armorProficiencies: String = "",
        var weaponProficiencies: String = "",
        var hp: String = "",
        var baseSpeed: Int = 0,
                       var pdMod: Int = 0,
                       var prMod: Int = 0,
                       var mdMod: Int = 0,
        var mrMod: Int = 0,
        var perceptionMod: Int = 0,
        var magikaMod: Int = 0,
        var special: String = "",
        var classDescription: String = "") : BaseModel(), Parcelable {

    /**
     * Zero, since no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed once on first access, so later edits to classDescription do not change it. Newlines
     * are stripped and matches() needs the whole text to fit. For "Trained skills: Athletics.
     * Choose two: Stealth, Arcana Innate skills: x", group 1 is " Stealth, Arcana ", which splits
     * and trims to [Stealth, Arcana]; text that does not fit gives an empty list.
     */
    val classSkills: List<String> by lazy {
        val matcher = classSkillsPattern.matcher(classDescription.replace("\n", ""))
        if (matcher.matches()) {
            matcher.group(1)!!.split(",").map { it.trim() }
        } else {
            emptyList()
        }
    }

    /**
     * The order is string, two ints, three strings, seven ints, then two strings, matching the
     * argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(segments)
        dest.writeInt(limitedModCap)
        dest.writeString(armorProficiencies)
        dest.writeString(weaponProficiencies)
        dest.writeString(hp)
        dest.writeInt(baseSpeed)
        dest.writeInt(pdMod)
        dest.writeInt(prMod)
        dest.writeInt(mdMod)
        dest.writeInt(mrMod)
        dest.writeInt(perceptionMod)
        dest.writeInt(magikaMod)
        dest.writeString(special)
        dest.writeString(classDescription)
    }

    companion object {
        val classSkillsPattern: Pattern = Pattern.compile(""".*Trained skills:\s[^.]*\.\sChoose[^:]*:(\s[^\n]*)Innate skills.*""")

        @JvmField
        val CREATOR: Parcelable.Creator<ClassDtV1> = object : Parcelable.Creator<ClassDtV1> {
            override fun createFromParcel(`in`: Parcel): ClassDtV1 {
                // Each readString is asserted non-null; writeToParcel always writes non-null
                // strings, because those fields are non-null types.
                return ClassDtV1(`in`.readString()!!, `in`.readInt(), `in`.readInt(),
                        `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                        `in`.readInt(), `in`.readInt(), `in`.readInt(),
                        `in`.readInt(), `in`.readInt(),  `in`.readInt(), `in`.readInt(),
                        `in`.readString()!!, `in`.readString()!!

                )
            }

            override fun newArray(size: Int): Array<ClassDtV1?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Runs a new query on every access, sorted ascending by name.
         */
        val allClasses: List<ClassDtV1>
            get() {
                val classes = Select().from(ClassDtV1::class.java).orderBy(
                        ClassDtV1Adapter.NAME, true).queryList()
                return classes
            }

        /**
         * Class names in the same name order as allClasses.
         */
        @JvmStatic
        fun getClassNames(): List<String> = allClasses.map { it.name }
    }
}
