package app.model.livescore;

import com.google.gson.reflect.TypeToken;

// Type token used to parse a LiveScore from JSON
final class LiveScoreType extends TypeToken<LiveScore> {
}
