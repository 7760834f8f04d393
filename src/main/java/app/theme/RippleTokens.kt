package app.theme

// Kept apart from ThemeTokens.kt: rippleColor and RippleColor would both compile to
// getRippleColor() in one file class.
val rippleColor = DarkColors.swatch21
