// A multiple-choice test shared by the assessment and MCQ pages. A question is
// {uid, text, options: [{uid, text, correct}]}; the answers go back through setAssissmentScore as
// {edgeId, score, param: [{test_uniqid, ques_uniqid, ans_uniqid, date_ms}]}, date_ms in seconds.

// The questions of an MCQ XML file: <question uid text><option uid correct>text</option>.
function questionsFromXml(path) {
    var req = new XMLHttpRequest();
    req.open("GET", "file://" + path, false);
    req.send();
    var doc = new DOMParser().parseFromString(req.responseText, "text/xml"), list = [];
    doc.querySelectorAll("question").forEach(function (q) {
        var options = [];
        q.querySelectorAll("option").forEach(function (o) {
            options.push({uid: o.getAttribute("uid"), text: o.textContent, correct: o.getAttribute("correct") == "1"});
        });
        list.push({uid: q.getAttribute("uid"), text: q.getAttribute("text"), options: options});
    });
    return list;
}

function quiz(parent, questions, edgeId, submitText) {
    var chosen = {};
    questions.forEach(function (q) {
        add(parent, "h3", q.text);
        q.options.forEach(function (o) {
            var b = add(parent, "button", o.text, function () {
                chosen[q.uid] = o;
                b.parentNode.querySelectorAll("button[data-q='" + q.uid + "']").forEach(function (x) { x.className = ""; });
                b.className = "done";
            });
            b.setAttribute("data-q", q.uid);
        });
    });
    add(parent, "button", submitText || "Submit", function () {
        var right = 0, param = [], now = Math.floor(Date.now() / 1000);
        questions.forEach(function (q) {
            var o = chosen[q.uid];
            if (!o) return;
            if (o.correct) right++;
            param.push({test_uniqid: edgeId, ques_uniqid: q.uid, ans_uniqid: o.uid, date_ms: now});
        });
        var score = questions.length ? Math.round(100 * right / questions.length) : 0;
        JSInterface.setAssissmentScore(JSON.stringify({edgeId: edgeId, score: score, param: param}));
    });
}
