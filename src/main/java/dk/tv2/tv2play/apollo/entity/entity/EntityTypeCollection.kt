/*
 * Holds one teaser entity type with its list of entities and makes the pair Parcelable by hand,
 * writing the enum name, then the node count, then each node, and reading them back in that same
 * order.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityTypeCollection(
	val type: TeaserEntityType,
	val nodes: List<Entity>
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type.name)
		// createFromParcel relies on this count to size the list and to know how many nodes to
		// read.
		parcel.writeInt(nodes.size)
		nodes.forEach { parcel.writeParcelable(it, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EntityTypeCollection> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): EntityTypeCollection {
			return EntityTypeCollection(
				type = TeaserEntityType.valueOf(parcel.readString()!!),
				// The node count is written before the nodes themselves
				nodes = parcel.readInt().let { size ->
					ArrayList<Entity?>(size).apply {
						// Each node is read with this class's class loader, and the filled list is
						// then cast to a non-null List<Entity>.
						repeat(size) {
							add(parcel.readParcelable<Entity>(
								EntityTypeCollection::class.java.classLoader
							))
						}
					} as List<Entity>
				}
			)
		}

		override fun newArray(size: Int): Array<EntityTypeCollection?> {
			return arrayOfNulls(size)
		}
	}
}
