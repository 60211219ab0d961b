package com.instabug.library.session;

import com.instabug.library.ReflectionUtils;
import com.instabug.library.internal.data.BatchField;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.util.ListUtils;

import io.branch.referral.Base64;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Fields tagged BatchField that hold the same non-null value in every session of a batch are sent
 * once for the batch. The other tagged fields are sent per session.
 */
public final class SessionBatchBuilder implements SessionBatcher {
    /**
     * @param sessions  The sessions list.
     * @param batchSize the desired maximum size.
     * @return the List of {@link SessionsBatchDTO}
     */
    @Override
    public List<SessionsBatchDTO> buildBatches(List sessions, int batchSize) {
        // split into sub list of the batch max size.
        List<List<CoreSession>> rawBatches = ListUtils.split(sessions, batchSize);
        List<SessionsBatchDTO> batches = new ArrayList<>();
        for (List<CoreSession> batch : rawBatches) {
            SessionsBatchDTO sessionBatch;

            switch (batch.size()) {
                // An empty sub-list still yields a batch with no common fields and no entities.
                case 0:
                    // If the list is empty then creating the batch from an empty list
                    sessionBatch = SessionMapper.toDTO(Collections.<String, Object>emptyMap(), Collections.<SessionRemoteEntity>emptyList());
                    break;
                case 1:
                    // If the list only has 1 item then there is no need to perform any complex batch building logic
                    sessionBatch = SessionMapper.toDTO(SessionMapper.toRemoteEntity(batch.get(0)));
                    break;
                default:
                    // If the list has more than one item then start by finding the fields that are common among all sessions
                    CoreSession session = batch.get(0);
                    // The first session is the reference, and every other session is compared
                    // against it.
                    List<CoreSession> subBatch = batch.subList(1, batch.size());
                    HashMap<String, Object> commonFields = new HashMap<>();

                    for (Field field : session.getClass().getDeclaredFields()) {
                        // This lets private fields be read through reflection.
                        field.setAccessible(true);

                        if (field.getAnnotation(BatchField.class) != null) {
                            boolean isCommon = true;

                            for (CoreSession nestedSession : subBatch) {
                                // The field is looked up by name on each session's own class. If a
                                // session lacks it, the field is not common.
                                Field nestedField = ReflectionUtils.getDeclaredField(nestedSession.getClass(), field.getName());

                                if (nestedField == null) {
                                    isCommon = false;
                                    break;
                                }

                                Object value = ReflectionUtils.getValue(field, session);
                                Object nestedValue = ReflectionUtils.getValue(nestedField, nestedSession);

                                // A null reference value is never common. Nulls are also dropped
                                // from each session's own map below.
                                if (value == null || !value.equals(nestedValue)) {
                                    isCommon = false;
                                    break;
                                }
                            }

                            if (isCommon) {
                                // The same Base64.a call builds the keys below, so those keys can
                                // be matched against commonFields.
                                String key = Base64.a(field, session.isUsersPageEnabled());
                                Object value = ReflectionUtils.getValue(field, session);
                                if (value != null) {
                                    // Store all the common fields in a map to be sent for the whole batch because each one of these fields has the same value for all the sessions in the current batch
                                    commonFields.put(key, value);
                                }
                            }
                        }
                    }

                    // Collect the remaining non-common fields of each session in the batch
                    List<SessionRemoteEntity> entities = new ArrayList<>();

                    // For example, if fields a and b are tagged, a is equal in all three sessions
                    // and b differs, the batch holds a once and each entity holds only b.
                    for (CoreSession sessionToRemote : batch) {
                        Set<String> keys = commonFields.keySet();
                        HashMap<String, Object> fields = new HashMap<>();

                        // Find the fields that are not common between the sessions of this batch
                        for (Field field : sessionToRemote.getClass().getDeclaredFields()) {
                            field.setAccessible(true);

                            if (field.getAnnotation(BatchField.class) != null) {
                                String key = Base64.a(field, sessionToRemote.isUsersPageEnabled());
                                if (!keys.contains(key)) {
                                    Object value = ReflectionUtils.getValue(field, sessionToRemote);
                                    // put the field among the un-common fields
                                    if (value != null) {
                                        fields.put(key, value);
                                    }
                                }
                            }
                        }

                        // Each entity keeps its session id next to its non-common fields.
                        entities.add(SessionMapper.toRemoteEntity(sessionToRemote.getId(), fields));
                    }

                    sessionBatch = SessionMapper.toDTO(commonFields, entities);
                    break;
            }

            // All sessions in the same batch should have the same value for production usage so the last one is picked to set it on the batch object
            if (!batch.isEmpty()) {
                // The last session's production usage is applied to the whole batch. An empty
                // batch skips this step.
                sessionBatch.setProductionUsage((batch.get(batch.size() - 1)).getProductionUsage());
            }

            // Each sub-list gives exactly one DTO, in the order returned by split.
            batches.add(sessionBatch);
        }

        return batches;
    }
}
