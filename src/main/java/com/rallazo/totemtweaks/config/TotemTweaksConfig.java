/*
 * Plain mutable settings object that Gson fills and writes field by field, so each field
 * initializer is the default used when a key is absent. Colors are kept as hex strings and checked
 * only when read through ColorValue, as resolvedPopColors does.
 */
package com.rallazo.totemtweaks.config;

public final class TotemTweaksConfig {
    public boolean highlightEnabled = true;
    public String highlightColor = "#FF3B30FF";
    /** 0 = invisible, 1 = fully opaque. */
    public float highlightTransparency = 1.0f;
    public boolean highlightOffhand = true;

    public boolean popEffectsEnabled = true;
    public boolean hideSelfPopParticles = false;
    public String popColor1 = "#FF55FFFF";
    public String popColor2 = "#FFFF55FF";
    public String popColor3 = "#FF55FF55";
    public int particleCount = 48;
    public float particleScale = 0.75f;
    public float particleSpeed = 0.6f;
    public float particleGravity = 1.25f;
    public int particleLifetime = 66;
    public boolean showTotemItem = true;
    public float popAnimationScale = 1.0f;
    public int popAnimationDuration = 40;
    public float totemOffsetX = 0.0f;
    public float totemOffsetY = 0.0f;

    // Legacy fields, retained so old configs can migrate cleanly.
    public boolean popVisibilityEnabled;
    public boolean showOthersParticles;
    public String selfParticleMode;

    /**
     * Each color falls back to the same literal as its field initializer, so an unusable saved
     * string behaves like the default.
     */
    public String[] resolvedPopColors() {
        return new String[] {
            ColorValue.sanitize(popColor1, "#FF55FFFF"),
            ColorValue.sanitize(popColor2, "#FFFF55FF"),
            ColorValue.sanitize(popColor3, "#FF55FF55")
        };
    }

	/**
	 * The three legacy fields are not copied and stay false or null in the copy; any new setting
	 * needs its own line here, or copies lose it.
	 */
	public TotemTweaksConfig copy() {
		TotemTweaksConfig c = new TotemTweaksConfig();
		c.highlightEnabled = highlightEnabled;
		c.highlightColor = highlightColor;
		c.highlightTransparency = highlightTransparency;
		c.highlightOffhand = highlightOffhand;
		c.popEffectsEnabled = popEffectsEnabled;
		c.hideSelfPopParticles = hideSelfPopParticles;
		c.popColor1 = popColor1;
		c.popColor2 = popColor2;
		c.popColor3 = popColor3;
		c.particleCount = particleCount;
		c.particleScale = particleScale;
		c.particleSpeed = particleSpeed;
		c.particleGravity = particleGravity;
		c.particleLifetime = particleLifetime;
		c.showTotemItem = showTotemItem;
		c.popAnimationScale = popAnimationScale;
		c.popAnimationDuration = popAnimationDuration;
		c.totemOffsetX = totemOffsetX;
		c.totemOffsetY = totemOffsetY;
		return c;
	}
}
