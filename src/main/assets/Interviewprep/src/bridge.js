// What the pages use of the app's JSInterface bridge.

// The screen's data: initialise(n) answers {"json": <URI-encoded JSON>}.
function initData(screen) {
    var answer = JSInterface.initialise(screen);
    if (!answer) return null;
    var json = decodeURIComponent(JSON.parse(answer).json);
    return json ? JSON.parse(json) : null;
}

// The screen's texts, keyed by property name.
function screenMsg(screen) {
    return JSON.parse(JSInterface.getScreenMsg(screen));
}

// Adds an element with a text to a parent; a click handler makes it a button.
function add(parent, tag, text, onclick) {
    var e = document.createElement(onclick ? "button" : tag);
    e.textContent = text;
    if (onclick) e.onclick = onclick;
    parent.appendChild(e);
    return e;
}
