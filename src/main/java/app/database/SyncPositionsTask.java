/*
 * Stores one ActivityResponse batch in the local database in four passes: user positions with
 * their paths, chat messages, dog positions with their bark paths, and hunt reports with their
 * shooting observations. Each pass opens its own writable session from HuntingDb. A position whose
 * modified flag is false is skipped, and a missing flag counts as changed. Only the chat pass
 * catches exceptions, so a failure in any other pass stops the passes after it and propagates out
 * of run.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHMapVelvoDex;
import com.application.hunting.dao.EHMapVelvoDexItem;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.ActivityResponse;
import com.application.hunting.network.model.DogBarkData;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class SyncPositionsTask implements Runnable {

    public final ActivityResponse batch;

    public SyncPositionsTask(ActivityResponse batch) {
        this.batch = batch;
    }

    @Override
    public final void run() {
        boolean isDeleteAction;
        List<EHUserPosition> userPositions;
        String username;
        EHUser user;
        List<EHUserPosition> pathPositions;
        List<EHDogPosition> dogPositions;

        this.batch.getPositions().size();
        userPositions = this.batch.getPositions();
        DaoSession session = HuntingDb.openWritableSession();
        // begin: save user positions
        if (userPositions != null) {
            AbstractDao<EHUserPosition, Long> userPositionsDao = session.getEHUserPositionDao();
            ArrayList<String> userNames = new ArrayList<>();
            for (EHUserPosition userPosition : userPositions) {
                // look up proper user
                username = userPosition.getUsername();
                userNames.add(username);
                // Skipping here also skips the position's path points and its user lookup.
                if (userPosition.getModified() != null && !userPosition.getModified()) {
                    continue;
                }
                // Looked up only for modified positions; if no user is found, setEHUser is not
                // called and the position keeps whatever user it already had.
                user = HuntingDb.findUserByUsernameOrEmail(username);
                if (user != null) {
                    userPosition.setEHUser(user);
                }

                // The main position replaces any stored row with the same key.
                userPositionsDao.insertOrReplace(userPosition);
                // save path positions

                pathPositions = userPosition.getPathPositions();
                if (pathPositions != null && pathPositions.size() > 0) {
                    for (EHUserPosition pathPosition : pathPositions) {
                        if (user != null) {
                            pathPosition.setEHUser(user);
                        }
                    }
                    // Path points are written in one transaction and get the same user as their
                    // main position when one was found.
                    userPositionsDao.insertInTx(pathPositions);
                }

            } /*for (EHUserPosition userPosition : userPositions)*/
        }
        // end: save user positions

        // begin sync action and chat
        List<EHChatMessage> chatHistory;
        batch.getChatmessages().size();
        chatHistory = batch.getChatmessages();
        if (chatHistory != null && chatHistory.size() > 0) {

            for (EHChatMessage chatMessage : chatHistory) {
                // Verification runs outside the try below, so whatever it throws is not caught
                // there.
                chatMessage.verify();
            }

            DaoSession chatHistorySession = HuntingDb.openWritableSession();

            // Only this chat block is guarded: an exception here is caught below, and the dog and
            // hunt passes still run.
            try {
                AbstractDao<EHChatMessage, Long> chatHistoryDao = chatHistorySession.getEHChatMessageDao();
                isDeleteAction = false;
                for (EHChatMessage historyItem : chatHistory) {
                    // A single deleted message switches to the split path below; otherwise the
                    // whole list is upserted in one transaction.
                    if (historyItem.isDeleted()) {
                        isDeleteAction = true;
                        break;
                    }
                }
                if (!isDeleteAction) {
                    chatHistoryDao.insertOrReplaceInTx(chatHistory);
                } else {
                    List<EHChatMessage> forDelete = new ArrayList<>();
                    List<EHChatMessage> forUpdate = new ArrayList<>();
                    for (EHChatMessage message : chatHistory) {
                        if (message.isDeleted()) {
                            forDelete.add(message);
                        } else {
                            forUpdate.add(message);
                        }
                    }
                    // Deleted messages are removed before the rest are upserted, each group in its
                    // own transaction.
                    chatHistoryDao.deleteInTx(forDelete);
                    chatHistoryDao.insertOrReplaceInTx(forUpdate);
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        // end sync chat

        batch.getDogPositions().size();
        dogPositions = batch.getDogPositions();
        if (dogPositions != null && !dogPositions.isEmpty()) {
            // A fresh writable session is opened just to get its dog-position DAO.
            AbstractDao<EHDogPosition, Long> ehDogPositionDao = HuntingDb.openWritableSession().getEHDogPositionDao();
            for (EHDogPosition dogPosition : dogPositions) {
                // If the modified flag is not set, or is explicitly set to true,
                // save this dog position.
                if (dogPosition.getModified() != null && !dogPosition.getModified()) {
                    continue;
                }
                // The main dog position replaces any stored row with the same key.
                ehDogPositionDao.insertOrReplace(dogPosition);

                // If this main dog position object has a non-empty path, save the path
                // objects in the database.
                if (dogPosition.hasPath()) {
                    int posCount = dogPosition.getPath().size();
                    // Each bark entry becomes an EHDogPosition tied to the parent's dog id, so a
                    // path of 3 barks yields 3 rows, all written in one transaction.
                    List<EHDogPosition> pathObjects = new ArrayList<EHDogPosition>(posCount);
                    for (DogBarkData pathBark : dogPosition.getPath()) {
                        // Transform each DogBarkData item in the path list in its corresponding
                        // entity object.
                        pathObjects.add(EHDogPosition.fromPathPositionAndDogId(dogPosition.getDogId(), pathBark));
                    }
                    // Save all path entity objects at a time
                    ehDogPositionDao.insertOrReplaceInTx(pathObjects);
                }
            }
        }

        // begin: map hunt reports sync
        for (EHMapVelvoDex report : (List<EHMapVelvoDex>) batch.getHunts()) {
            // Each shooting observation gets its report's id so that it links to the report once
            // stored; reports without raw items are skipped.
            Long reportId = report.getId();
            if (report.getRawItems() != null) {
                for (EHMapVelvoDexItem shootingObservation : report.getShootingObservations()) {
                    shootingObservation.setReportId(reportId);
                }
            }
        }

        List<EHMapVelvoDex> reports = batch.getHunts();
        DaoSession session1 = HuntingDb.openWritableSession();
        // Every report's observations are gathered into one list, so the reports and all their
        // items reach MapVelvoDexSyncTask together.
        ArrayList<EHMapVelvoDexItem> result = new ArrayList<>();
        for (EHMapVelvoDex report : reports) {
            if (report.getRawItems() != null) {
                result.addAll(report.getShootingObservations());
            }
        }
        // runInTx runs MapVelvoDexSyncTask inside a single transaction on this session.
        session1.runInTx(new MapVelvoDexSyncTask(session1, reports, result));
        // end: map hunt reports sync
    }
}
