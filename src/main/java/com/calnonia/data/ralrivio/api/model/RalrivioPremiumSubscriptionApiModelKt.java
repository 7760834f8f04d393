/*
 * Turns premium subscription API models into domain RalrivioPremiumSubscription objects, either
 * one at a time or as a list. The list overload calls the single-item mapper for each element, so
 * both give the same field mapping. The id, ralrivio id, price, active and purchased flags, and
 * the created, updated, started and finished timestamps are passed through as they come.
 */
package com.calnonia.data.ralrivio.api.model;

import com.calnonia.model.ralrivio.RalrivioPremiumSubscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RalrivioPremiumSubscriptionApiModelKt {
    public static final RalrivioPremiumSubscription mapToDomain(RalrivioPremiumSubscriptionApiModel
                                                                       ralrivioPremiumSubscriptionApiModel) {
        Intrinsics.checkNotNullParameter(ralrivioPremiumSubscriptionApiModel, "$this$mapToDomain");
        return new RalrivioPremiumSubscription(ralrivioPremiumSubscriptionApiModel.getId(),
                ralrivioPremiumSubscriptionApiModel.getRalrivioId(),
                ralrivioPremiumSubscriptionApiModel.getPrice(),
                ralrivioPremiumSubscriptionApiModel.getActive(),
                ralrivioPremiumSubscriptionApiModel.getPurchased(),
                ralrivioPremiumSubscriptionApiModel.getCreatedAt(),
                ralrivioPremiumSubscriptionApiModel.getUpdatedAt(),
                ralrivioPremiumSubscriptionApiModel.getStartedAt(),
                ralrivioPremiumSubscriptionApiModel.getFinishedAt());
    }

    /**
     * Keeps the input order and returns a new ArrayList; an empty input gives an empty list.
     */
    public static final List<RalrivioPremiumSubscription> mapToDomain(List<RalrivioPremiumSubscriptionApiModel>
                                                                             list) {
        Intrinsics.checkNotNullParameter(list, "$this$mapToDomain");
        // Presizes the list to the input size; the fallback of 10 applies only to iterables that
        // are not collections.
        ArrayList<RalrivioPremiumSubscription> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RalrivioPremiumSubscriptionApiModel> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(mapToDomain(it.next()));
        }
        return arrayList;
    }
}
