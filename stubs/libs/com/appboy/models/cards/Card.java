// Stand-in for com.appboy.models.cards.Card from the Appboy (Braze) SDK, which isn't served here
// under the com.appboy package. The app only keeps a Card as a field (model/banner/Banner.kt) and
// calls none of its members.
package com.appboy.models.cards;

public class Card {
}
