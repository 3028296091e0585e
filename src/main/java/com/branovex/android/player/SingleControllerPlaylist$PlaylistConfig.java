/*
 * Playlist entry configuration whose equality and hash depend only on internalId. Two instances
 * with the same id are equal whatever their other PlayerConfig fields hold, and an instance never
 * equals an object of a different runtime class.
 */
package com.branovex.android.player;

import android.os.Parcel;

class SingleControllerPlaylist$PlaylistConfig extends PlayerConfig {
   public long internalId;

   public int hashCode() {
      return Long.valueOf(this.internalId).hashCode();
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         SingleControllerPlaylist$PlaylistConfig that = (SingleControllerPlaylist$PlaylistConfig)o;
         return this.internalId == that.internalId;
      } else {
         return false;
      }
   }

   protected SingleControllerPlaylist$PlaylistConfig() {
      super((Parcel) null);
   }
}
