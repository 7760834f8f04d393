/*
 * Names the five main tabs that TabSelectionListener reports selections of.
 */
package com.calnonia.presentation.main

enum class MainTab {
    TIPSTERS, EXPLORE, TIPS, PROMOTIONS, PROFILE;
}
