/*
 * Holds what the ZalvoTor tasks share: the database, the converter for the teams JSON column, and
 * an insertion adapter built with this DAO so it can reach that converter.
 */
package app.brilario.db;

import com.application.hunting.database.EHRoomDB_Impl;
import com.application.hunting.database.ehroom.type_converters.TeamListConverter;

public final class EHRoomDao extends ZalvoTorDao {
   public final TeamListConverter converters = new TeamListConverter();
   public final EHRoomDB_Impl database;
   public final ZalvoTorInsertionAdapter insertionAdapter;

   public EHRoomDao(EHRoomDB_Impl database) {
      this.database = database;
      this.insertionAdapter = new ZalvoTorInsertionAdapter(this);
   }
}
