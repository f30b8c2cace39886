/*
 * Shows a framed text panel with an optional icon below it and an optional pair of choice lines
 * with a marker. update drives the stages in order. First the inishers chain scales the frame
 * around its centre. Then the icon slide on finishers runs when there is an icon. Then the text
 * box updates. Once setChoices has set animating and the text is ready, the swappers chain runs,
 * after which the two choice lines are laid out and DOWN or RIGHT moves the marker. isReady
 * reports whether all these stages have settled.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class Panel {
	public Panel() {
		for (int i = 0; i<finishers.length; i++) {
			inishers[i] = new Motion();
			finishers[i] = new Motion();
		}
		for (int i = 0; i<swappers.length; i++) {
			swappers[i] = new Motion();
		}
		lines = new TextLine[2];
		scroller = new AnimIcon();
		for (int i = 0; i<lines.length; i++) {
			lines[i] = new TextLine(Sprite.defaultFont);
		}
		reset();
	}
	public final void reset() {
		label.reset();
		height = 0;
		width = 0;
		enabled = true;
		offset = defaultOffset();
		clearState();
	}
	private boolean slidesSettled() {
		return (inishers == null || inishers[0].isFinished()) && (!hasIcon || finishers[0].isFinished());
	}
	private boolean bounceSettled() {
		return !animating || (swappers[0].isFinished());
	}
	public final boolean isReady() {
		return slidesSettled() && textBox.isReady() && bounceSettled();
	}
	public final int getTotalHeight() {
		return height + getIconSpace();
	}
	public final int getIconSpace() {
		return hasIcon ? icon.height : 0;
	}
	private static int defaultOffset() {
		return 0;
	}
	public static int defaultLeft() {
		return defaultOffset();
	}
	/**
	 * Setup finishes the intro and the icon slide at once, so the panel appears at full size;
	 * resetSlides afterwards replays them. The icon is set up before resetSlides because the slide
	 * uses icon.height.
	 */
	public final void setup(Sprite frameSheet, int height, Sprite iconSheet, Sprite slideSheet) {
		frame.setup(frameSheet, height);
		if (iconSheet == null) {
			hasIcon = false;
		} else {
			hasIcon = true;
			icon.setup(iconSheet, 1, 0);
			offset = Border.getDefaultOffset();
		}
		scroller.setup(slideSheet, 0, 0);
		resetSlides();
		if (inishers != null) { inishers[0].finish(); }
		finishers[0].finish();
		updateFrame(0);
		refreshIcon();
	}
	public final void paint(Graphics g) {
		if(!enabled) {
			return;
		}
		frame.paint(g);
		if(hasIcon) {
			icon.paint(g);
		}
		textBox.paint(g);
		lines[0].paint(g);
		lines[1].paint(g);
		scroller.paint(g);
	}
	public final void update(int frameTime) {
		icon.visible = false;
		updateFrame(frameTime);
		// The text and line switching start only after the intro scale has finished.
		if(inishers == null || inishers[0].isFinished()) {
			textBox.setActive(enabled);
			if(!hasIcon) {
				textBox.update(frameTime);
			} else {
				icon.visible = enabled;
				finishers[0].advance(frameTime);
				// With an icon, the text updates only after the icon slide ends.
				if (finishers[0].isFinished()) {
					textBox.update(frameTime);
				}
			}
			if(animating && textBox.isReady()) {
				advanceChoices(frameTime);
			}
		}
		if (hasIcon) {
			icon.update(frameTime);
		}
		// Runs last so the icon's visibility and position follow the frame as moved in this
		// update.
		refreshIcon();
	}
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public final void setPosition(int x, int y) {
		textBox.setPosition(x + frame.getInset(), y + frame.getInset());
		label.set(x, y);
	}
	public final void setText(int stringId, int maxWidth, int wrapWidth) {
		setTextChars(Sprite.getString(stringId).toCharArray(), maxWidth, wrapWidth);
	}
	public final void setTextChars(char[] chars, int maxWidth, int wrapWidth) {
		textBox.setup(Sprite.defaultFont, Sprite.buttonSheet, Sprite.upButton, false, true);
		int p = frame.getInset() * 2;
		// A maxWidth of 0 fits the text into the current size. Otherwise width becomes maxWidth
		// and height grows to fit the text: with inset 4 and maxWidth 100, the text gets 92 and
		// the frame height is the text height plus 8.
		if(maxWidth == 0) {
			textBox.setText(chars, width - p, height - p, true);
		} else {
			textBox.setText(chars, maxWidth - p, (wrapWidth==0 ? 0 : (wrapWidth - p)), true);
			frame.setSize(maxWidth, textBox.height + p);
			width = maxWidth;
			height = frame.height;
		}
		textBox.setPosition(label.x + frame.getInset(), label.y + frame.getInset());
	}
	public final void setChoices(int choice1, int choice2) {
		char[] c1 = Sprite.getString(choice1).toCharArray();
		char[] c2 = Sprite.getString(choice2).toCharArray();
		lines[0].setChars(c1);
		lines[1].setChars(c2);
		animating = true;
		// defaultOffset() is 0, so from and mid are both height and dif is 0. All three legs have
		// zero length, and the chain only waits 100 units of frame time before the lines appear.
		Motion.linkThree(swappers, height, height + defaultOffset(), 250, 100);
	}
	public final void fitWidth(int bottomWidth) {
		textBox.measure();
		// Only ever shrinks the panel: text 60 wide with inset 4 gives 68, raised to a bottomWidth
		// of 80, which is applied only if the width is above 80.
		int w = textBox.width + frame.getInset() * 2;
		if(bottomWidth != 0 && w < bottomWidth)
			{ w = bottomWidth; }
		if(w < width) {
			frame.setWidth(w);
			width = w;
		}
	}
	public final void resetSlides() {
		// The intro scale runs 512 up to 1200, down to 850, then to 1024. updateFrame multiplies
		// width and height by the current value before Sprite.fromFixed.
		inishers[0].start(512, 1200, 3000, 0);
		inishers[1].start(1200, 850, 3200, 0);
		inishers[2].start(850, 1024, 3200, 0);
		inishers[0].next = inishers[1];
		inishers[1].next = inishers[2];
		inishers[2].next = null;
		Motion.linkTwo(finishers, icon.height, 2, 200, 0);
		textBox.setActive(false);
		updateFrame(0);
		refreshIcon();
	}
	public final void setEnabled(boolean nowEnabled) {
		this.enabled = nowEnabled;
		textBox.setActive(nowEnabled);
		if (!nowEnabled || (inishers != null && !inishers[0].isFinished())) {
			icon.visible = false;
		} else {
			icon.visible = true;
		}
		// The choices come back when they were showing.
		boolean showing = nowEnabled && lineSwitch && swappers[0].isFinished();
		lines[0].visible = showing;
		lines[1].visible = showing;
		scroller.visible = showing;
	}
	private void refreshIcon() {
		if(inishers == null || inishers[0].isFinished()) {
			icon.visible = enabled;
		} else {
			icon.visible = false;
		}
		if(hasIcon) {
			int x = label.x + offset;
			icon.setPosition(x, frame.y+frame.height -6);
		}
	}
	public final void clampOffset(int x) {
		// Puts the icon's right edge at x, then clamps it inside the frame's inset. With label.x
		// 10, icon width 16 and x 50 the offset is 24. With frame width 40 and inset 4, 24 + 16
		// exceeds 36, so the offset becomes 40 - 20 = 20.
		offset = x - icon.getWidth() - label.x;
		if(offset < frame.getInset()) {
			offset = frame.getInset();
		} else if((offset + icon.getWidth()) > (frame.width - frame.getInset())) {
			offset = frame.width - (icon.getWidth() + frame.getInset());
		}
	}
	public final void clearState() {
		animating = false;
		lineSwitch = false;
		lines[0].visible = false;
		lines[1].visible = false;
		scroller.visible = false;
	}
	private void layoutLines() {
		// The row sits under the text, each line with room left of it for the marker.
		int room = scroller.getWidth() * 2;
		int x = label.x + frame.getInset() + room;
		int y = label.y + frame.getInset() + textBox.height;
		lines[0].setPosition(x, y);
		// The second line starts after the first line's width plus the same marker room.
		lines[1].setPosition(x + lines[0].measure() + room, y);
		selectLine(0);
	}
	private void updateFrame(int frameTime) {
		// tmpRect is shared by all panels, so it is cleared and fully refilled before each
		// setBounds.
		tmpRect.clear();
		if (inishers != null) {
			if (!inishers[0].isFinished()) {
				// scale the frame around its centre while the intro runs
				inishers[0].advance(frameTime);
				int scale = inishers[0].getPosition();
				int w = width * scale;
				int h = height * scale;
				// The early return keeps the frame at its scaled bounds while the intro runs.
				tmpRect.x = label.x + ((width - Sprite.fromFixed(w)) / 2);
				tmpRect.y = label.y + ((height - Sprite.fromFixed(h)) / 2);
				tmpRect.width = Sprite.fromFixed(w);
				tmpRect.height = Sprite.fromFixed(h);
				frame.setBounds(tmpRect);
				return;
			}
		}
		// Outside the intro the frame takes the panel's own bounds.
		tmpRect.x = label.x;
		tmpRect.y = label.y;
		tmpRect.width = width;
		tmpRect.height = height;
		frame.setBounds(tmpRect);
	}
	private void advanceChoices(int frameTime) {
		if(!swappers[0].isFinished()) {
			swappers[0].advance(frameTime);
			// When the bounce ends, both lines are laid out and shown and line 0 is selected.
			if (swappers[0].isFinished()) {
				lines[0].visible = true;
				lines[1].visible = true;
				scroller.visible = true;
				lineSwitch = true;
				layoutLines();
			}
			// The frame height follows the chain's position while it runs; after the chain
			// finishes, this branch is skipped and keys are read instead.
			frame.setHeight(swappers[0].getPosition());
		} else if (Sprite.isKeyPressed(GameCanvas.DOWN_PRESSED) || Sprite.isKeyPressed(GameCanvas.RIGHT_PRESSED)) {
			// Wraps round the two lines: 0 to 1, then 1 back to 0.
			selectLine((selectedLine + 1) % lines.length);
		}
	}
	private void selectLine(int index) {
		selectedLine = index;
		if(index < 0) {
			// A negative index hides the marker instead of reading lines.
			scroller.visible = false;
			return;
		}
		TextLine tl = lines[selectedLine];
		// The marker sits one and a half marker widths left of the line, centred on its height.
		scroller.setPosition(tl.x - (scroller.getWidth() * 3 / 2), tl.y + (tl.getHeight() - scroller.height) / 2);
	}
	public boolean enabled;
	public int width;
	public TextLine[] lines;
	public boolean lineSwitch;
	public int selectedLine;
	public AnimIcon scroller;
	private Position label = new Position();
	private int height;
	private Border frame = new Border();
	private AnimIcon icon = new AnimIcon();
	private Motion[] inishers = new Motion[3];
	private Motion[] finishers = new Motion[3];
	private Motion[] swappers = new Motion[4];
	private TextBox textBox = new TextBox();
	private int offset;
	private boolean hasIcon;
	public boolean animating;
	private static Rect tmpRect = new Rect();
}
