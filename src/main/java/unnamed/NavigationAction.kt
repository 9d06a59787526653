/*
 * Defines navigation requests as Parcelable values: opening a link, creating a diary or timer for
 * a widget, editing a diary or timer by id, and closing, dismissing or cancelling. Each case
 * writes its own Parcel fields and has a static CREATOR that reads them back in the same order.
 * The singleton cases write one int and, when read, return the existing object, so identity checks
 * and when branches on them still work after a round trip.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class NavigationAction : Parcelable {
    data class OpenLink(val link: String, val internalH5: Boolean) : NavigationAction() {
        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(link)
            // The Boolean is stored as 1 or 0 because it is written with writeInt; the reader
            // treats any nonzero value as true.
            dest.writeInt(if (internalH5) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenLink> {
                override fun createFromParcel(parcel: Parcel): OpenLink {
                    // Reads in write order; link is a non-null property, so the string written is
                    // never null and the assertion holds for parcels written by writeToParcel.
                    return OpenLink(parcel.readString()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<OpenLink?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CreateDiaryForWidget(val appWidgetId: Int, val type: Int) : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(appWidgetId)
            dest.writeInt(type)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CreateDiaryForWidget> {
                override fun createFromParcel(parcel: Parcel): CreateDiaryForWidget {
                    // Both fields are Int, so reading them in a different order than they were
                    // written would swap appWidgetId and type without any error.
                    return CreateDiaryForWidget(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<CreateDiaryForWidget?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CreateTimer(val widgetId: Int, val advanced: Boolean) : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(widgetId)
            dest.writeInt(if (advanced) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CreateTimer> {
                override fun createFromParcel(parcel: Parcel): CreateTimer {
                    return CreateTimer(parcel.readInt(), parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<CreateTimer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class EditDiary(val diaryId: Long) : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(diaryId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditDiary> {
                override fun createFromParcel(parcel: Parcel): EditDiary {
                    return EditDiary(parcel.readLong())
                }

                override fun newArray(size: Int): Array<EditDiary?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class EditTimer(val timerId: Long) : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(timerId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditTimer> {
                override fun createFromParcel(parcel: Parcel): EditTimer {
                    return EditTimer(parcel.readLong())
                }

                override fun newArray(size: Int): Array<EditTimer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object Close : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The object has no state; this int only fills a slot that createFromParcel reads
            // back.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Close> {
            override fun createFromParcel(parcel: Parcel): Close {
                // The marker is read and discarded so the parcel position moves past it, keeping
                // any later data aligned; the existing singleton is returned instead of a new
                // instance.
                parcel.readInt()
                return Close
            }

            override fun newArray(size: Int): Array<Close?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Dismiss : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Dismiss> {
            override fun createFromParcel(parcel: Parcel): Dismiss {
                parcel.readInt()
                return Dismiss
            }

            override fun newArray(size: Int): Array<Dismiss?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Cancel : NavigationAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                parcel.readInt()
                // Works as in Close and Dismiss: the marker is consumed and the single Cancel
                // instance is returned.
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
