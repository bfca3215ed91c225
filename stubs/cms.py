"""Plain stand-in for the player's CMS server: python3 stubs/cms.py PORT MEDIA... [-- COMMAND...]"""
import hashlib, json, secrets, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

args = sys.argv[2:] + ['--']
cut = args.index('--')
playlist = {'items': [{'url': m} for m in args[:cut]]}
commands = {str(n): t for n, t in enumerate(args[cut + 1:-1])}
codes = set()
sha256 = lambda text: hashlib.sha256(text.encode()).hexdigest()


class Handler(BaseHTTPRequestHandler):
    def do(self):
        sent = json.loads(self.rfile.read(int(self.headers['Content-Length'] or 0)) or '{}')
        status, body = 404, None
        match [self.command] + self.path.removeprefix('/api/v1/').split('/'):
            case ['POST', 'devices', 'pairing-code']:
                codes.add(code := sha256(sent['deviceId'])[:6])
                body = {'code': code}
            case ['GET', 'devices', 'pairing-status', code] if code in codes:
                body = {'paired': True}
            case ['POST', 'devices', 'auth']:
                body = {'token': secrets.token_hex(), 'screenUuid': sha256(sent['deviceId'])}
            case ['GET', 'screens', _, 'playlist']:
                body = playlist
            case ['GET', 'screens', _, 'cms-hash']:
                body = {'playlist': sha256(json.dumps(playlist))}
            case ['PUT', 'screens', _, 'capabilities']:
                status = 204
            case ['POST', 'devices', 'heartbeat']:
                body = {'commands': [{'id': i, 'type': t} for i, t in commands.items()]}
            case ['PATCH', 'screens', _, 'commands', i, 'ack'] if commands.pop(i, None):
                status = 204
            case ['GET', 'streaming', 'ice-config']:
                body = {'iceServers': [{'urls': 'stun:' + self.headers['Host']}]}
        self.send_response(200 if body else status)
        self.end_headers()
        if body:
            self.wfile.write(json.dumps(body).encode())

    do_GET = do_POST = do_PUT = do_PATCH = do


HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
